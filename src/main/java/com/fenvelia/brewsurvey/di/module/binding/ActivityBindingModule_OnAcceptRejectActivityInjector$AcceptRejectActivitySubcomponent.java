package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.acceptReject.AcceptRejectActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link AcceptRejectActivity}
 */
public interface ActivityBindingModule_OnAcceptRejectActivityInjector$AcceptRejectActivitySubcomponent
        extends AndroidInjector<AcceptRejectActivity> {

    /**
     * Dagger calls this factory to build the injector for each AcceptRejectActivity instance it
     * injects.
     */
    interface Factory extends AndroidInjector.Factory<AcceptRejectActivity> {

    }

}
