package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.settings.about.AboutFragment;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link AboutFragment} to specific component
 */
public interface FragmentBindingModule_AboutFragment$AboutFragmentSubcomponent
        extends AndroidInjector<AboutFragment> {

    /**
     * Creates the injector that fills AboutFragment's injected fields.
     */
    interface Factory extends AndroidInjector.Factory<AboutFragment> {}

}
