/*
 * Wraps ApplicationModule.provideSharedPreferences as a Factory. get() takes the Application from
 * the held provider and asks the module for its default SharedPreferences, rejecting a null
 * result.
 */
package com.fenvelia.brewsurvey.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
    public final Provider<Application> applicationProvider;

    public ApplicationModule_ProvideSharedPrefsFactory(
            Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Application is resolved again on each call, and this factory keeps no reference to
        // the preferences it returns.
        return provideSharedPreferences(applicationProvider.get());
    }

    public static ApplicationModule_ProvideSharedPrefsFactory create(
            Provider<Application> applicationProvider) {
        return new ApplicationModule_ProvideSharedPrefsFactory(applicationProvider);
    }

    public static SharedPreferences provideSharedPreferences(Application application) {
        // Throws NullPointerException with this message if the module method returns null, because
        // the binding is not @Nullable.
        return Preconditions.checkNotNull(ApplicationModule.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
