package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.onboarding.signup.SignUpActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link SignUpActivity}
 */
public interface ActivityBindingModule_OnSignUpActivityInjector$SignUpActivitySubcomponent
        extends AndroidInjector<SignUpActivity> {

    /**
     * Creates the injector that fills SignUpActivity's injected fields when the activity is
     * injected.
     */
    interface Factory extends AndroidInjector.Factory<SignUpActivity> {

    }

}
