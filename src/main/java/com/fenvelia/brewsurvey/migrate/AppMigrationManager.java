/*
 * Carries over onboarding progress from an older app install. If preferences still hold a saved
 * activity URI, the URI is mapped to an onboarding state, the state is stored on the account
 * manager, and the key is deleted so later calls do nothing.
 */
package com.fenvelia.brewsurvey.migrate;

import android.content.SharedPreferences;

import com.fenvelia.brewsurvey.accounts.AccountManager;

import timber.log.Timber;

public class AppMigrationManager {
    public AccountManager accountManager;
    public SharedPreferences preferences;

    public AppMigrationManager(AccountManager accountManager, SharedPreferences preferences) {
        this.accountManager = accountManager;
        this.preferences = preferences;
    }

    public final AccountManager.OnBoardingState parseOnBoardingState(String uri) {
        return UriToOnBoardingStateConverter.fromUri(uri);
    }

    /**
     * This checks only that the key exists, so a key stored with an empty string still counts as
     * pending.
     */
    public final boolean isMigrationPending() {
        return preferences.contains("com.fenvelia.easysurvey.activity.intent.uri");
    }

    public void migrate() {
        if (!isMigrationPending()) {
            Timber.d("Debug - isMigrationPending: %s", isMigrationPending());
            Timber.d("Debug - not performing migration returning back...");
            return;
        }

        String stateUri = preferences.getString("com.fenvelia.easysurvey.activity.intent.uri", "");
        // The state is applied before the key is removed, so if applying throws, the key survives
        // and the next call retries the migration.
        applyOnBoardingState(stateUri);
        // apply() writes to disk asynchronously, but the in-memory preferences drop the key at
        // once, so the log below prints "Not available".
        preferences.edit().remove("com.fenvelia.easysurvey.activity.intent.uri").apply();
        Timber.d("DEBUG - Old app state uri after migration: %s",
                preferences.getString("com.fenvelia.easysurvey.activity.intent.uri",
                        "Not available"));
    }

    /**
     * An empty or unrecognised URI maps to DEFAULT, and that state is still written to the account
     * manager.
     */
    public final void applyOnBoardingState(String stateUri) {
        AccountManager.OnBoardingState onBoardingState = parseOnBoardingState(stateUri);
        Timber.d("Current state: %s", onBoardingState.getValue());
        accountManager.setOnBoardingState(onBoardingState);
    }
}
