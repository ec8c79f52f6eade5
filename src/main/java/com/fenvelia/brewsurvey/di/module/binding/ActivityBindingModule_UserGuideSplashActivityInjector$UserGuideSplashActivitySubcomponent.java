package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link UserGuideSplashActivity}
 */
public interface ActivityBindingModule_UserGuideSplashActivityInjector$UserGuideSplashActivitySubcomponent
        extends AndroidInjector<UserGuideSplashActivity> {

    /**
     * Builds the injector for UserGuideSplashActivity; the type argument must match the activity
     * being bound.
     */
    interface Factory extends AndroidInjector.Factory<UserGuideSplashActivity> {

    }

}
