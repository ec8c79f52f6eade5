package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.settings.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link SettingsActivity}
 */
public interface ActivityBindingModule_OnSettingsActivityInjector$SettingsActivitySubcomponent
        extends AndroidInjector<SettingsActivity> {

    /**
     * Dagger calls this factory to create the injector for each SettingsActivity.
     */
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {

    }

}
