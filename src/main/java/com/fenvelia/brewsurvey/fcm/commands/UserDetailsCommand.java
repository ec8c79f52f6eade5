/*
 * Refreshes the user's details when a push message arrives, waiting on the calling thread for the
 * first result. Any failure is printed and swallowed, including an empty stream, which makes
 * blockingFirst throw.
 */
package com.fenvelia.brewsurvey.fcm.commands;

import com.fenvelia.brewsurvey.accounts.AccountManager;

import java.util.Map;

public class UserDetailsCommand implements Command {
    public final AccountManager accountManager;

    public UserDetailsCommand(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void handle(Map<String, String> data) {
        try {
            accountManager.fetchUserDetails().blockingFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
