package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.settings.settinglist.SettingsFragment;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link SettingsFragment} to specific component
 */
public interface FragmentBindingModule_SettingsFragment$SettingsFragmentSubcomponent
        extends AndroidInjector<SettingsFragment> {

    /**
     * Dagger uses this factory to build the injector for each SettingsFragment.
     */
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}

}
