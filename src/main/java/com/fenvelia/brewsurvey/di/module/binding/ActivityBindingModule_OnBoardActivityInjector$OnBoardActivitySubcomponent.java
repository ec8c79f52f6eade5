package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link OnBoardActivity}
 */
public interface ActivityBindingModule_OnBoardActivityInjector$OnBoardActivitySubcomponent
        extends AndroidInjector<OnBoardActivity> {

    /**
     * Builds the injector that fills OnBoardActivity's injected fields, one per activity instance.
     */
    interface Factory extends AndroidInjector.Factory<OnBoardActivity> {

    }

}
