package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.onboarding.signin.SignInFragment;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link SignInFragment} to specific component
 */
public interface FragmentBindingModule_SignInFragment$SignInFragmentSubcomponent
        extends AndroidInjector<SignInFragment> {

    /**
     * Creates the injector that fills SignInFragment's injected fields.
     */
    interface Factory extends AndroidInjector.Factory<SignInFragment> {}

}
