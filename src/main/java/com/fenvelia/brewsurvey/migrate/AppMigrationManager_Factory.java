/*
 * Dagger factory that builds a new AppMigrationManager on each get() call. The account manager and
 * shared preferences are taken from their providers at that moment, not when the factory is
 * created. create() is a static shortcut for the constructor. The factory holds no instance, so
 * any reuse of one manager depends on the component that wraps it.
 */
package com.fenvelia.brewsurvey.migrate;

import android.content.SharedPreferences;

import com.fenvelia.brewsurvey.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMigrationManager_Factory implements Factory<AppMigrationManager> {
    public final Provider<AccountManager> accountManagerProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public AppMigrationManager_Factory(Provider<AccountManager> accountManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AppMigrationManager get() {
        // Both providers are resolved on each call, so each manager receives whatever instances
        // they return at that time.
        return new AppMigrationManager(accountManagerProvider.get(), sharedPreferencesProvider.get());
    }

    public static AppMigrationManager_Factory create(Provider<AccountManager> accountManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new AppMigrationManager_Factory(accountManagerProvider, sharedPreferencesProvider);
    }
}
