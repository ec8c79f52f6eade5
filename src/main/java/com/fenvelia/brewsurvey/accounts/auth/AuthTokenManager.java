package com.fenvelia.brewsurvey.accounts.auth;

import com.fenvelia.brewsurvey.utils.PrefsHelper;

/**
 * Holds the installation's auth token that sign-in or sign-up returned. It is kept in the app's
 * preferences, so it outlives the process.
 */
public class AuthTokenManager {

    /**
     * Empty when no account is signed in on this installation.
     */
    public String getToken() {
        return PrefsHelper.getInstallationAuthToken();
    }

    public void saveToken(String token) {
        PrefsHelper.setInstallationAuthToken(token);
    }
}
