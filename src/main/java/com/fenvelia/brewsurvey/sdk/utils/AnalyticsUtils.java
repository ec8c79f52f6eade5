/*
 * Reports a screen view for an activity to Firebase Analytics, but only when a non-empty
 * installation token is stored.
 */
package com.fenvelia.brewsurvey.sdk.utils;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvelia.brewsurvey.utils.PrefsHelper;

/*
 * Utility class to send Firebase Analytics event
 */
public class AnalyticsUtils {

    /*
     * Tracking Screen for Firebase Analytics
     */
    public static void trackScreen(Activity context, String id, String name) {
        String installationKey = PrefsHelper.getInstallationAuthToken();
        // With no stored token the call returns without reporting anything.
        if (!com.fenvelia.brewsurvey.utils.StringUtils.isEmpty(installationKey)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, id);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, id);
            // setCurrentScreen takes the activity, the id as screen name and name as the screen
            // class override.
            FirebaseAnalytics.getInstance(context).setCurrentScreen(context, id, name);
        }
    }
}
