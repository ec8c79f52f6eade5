/*
 * Supplies two app-wide singletons: a ConnectivityObserver built from the graph's Context, and the
 * default SharedPreferences for the Application bound in ApplicationComponent.
 */
package com.fenvelia.brewsurvey.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvelia.brewsurvey.connectivity.ConnectivityObserver;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The class is abstract and both providers are static, so no module instance is needed or passed
 * to the component builder.
 */
@Module
public abstract class ApplicationModule {

    @Provides
    @Singleton
    public static ConnectivityObserver provideConnectivityObserver(Context context) {
        return new ConnectivityObserver(context);
    }

    @Provides
    @Singleton
    public static SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
