/*
 * Maps a saved activity URI to an onboarding state by regex search. A user-guide splash URI gives
 * DISPLAY_USER_GUIDE, a survey list URI gives ON_BOARDING_COMPLETE, and anything else gives
 * DEFAULT.
 */
package com.fenvelia.brewsurvey.migrate;

import com.fenvelia.brewsurvey.accounts.AccountManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UriToOnBoardingStateConverter {
    /**
     * find() succeeds on a match anywhere in the text. The pattern is compiled on every call, and
     * a null text throws.
     */
    public static boolean matches(String search, String text) {
        Pattern pattern = Pattern.compile(search);
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    public static AccountManager.OnBoardingState fromUri(String stateUri) {
        // Order matters: a URI naming both activities yields DISPLAY_USER_GUIDE. The leading dot
        // is a regex wildcard, so any character may come before "ui".
        if (matches("\\W*(.ui.UserGuideSplashActivity)", stateUri)) {
            return AccountManager.OnBoardingState.DISPLAY_USER_GUIDE;
        }

        if (matches("\\W*(.ui.SurveyListActivity)", stateUri)) {
            return AccountManager.OnBoardingState.ON_BOARDING_COMPLETE;
        }

        return AccountManager.OnBoardingState.DEFAULT;
    }
}
