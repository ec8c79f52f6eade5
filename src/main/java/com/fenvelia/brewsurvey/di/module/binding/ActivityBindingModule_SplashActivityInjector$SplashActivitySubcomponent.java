package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.launcher.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link SplashActivity}
 */
public interface ActivityBindingModule_SplashActivityInjector$SplashActivitySubcomponent
        extends AndroidInjector<SplashActivity> {

    /**
     * Dagger calls this factory to create the injector for each SplashActivity.
     */
    interface Factory extends AndroidInjector.Factory<SplashActivity> {

    }

}
