package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.dropdown.DropDownActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link DropDownActivity}
 */
public interface ActivityBindingModule_OnDropDownActivityInjector$DropDownActivitySubcomponent
        extends AndroidInjector<DropDownActivity> {

    /**
     * Dagger calls this to create the injector for each DropDownActivity instance.
     */
    interface Factory extends AndroidInjector.Factory<DropDownActivity> {

    }

}
