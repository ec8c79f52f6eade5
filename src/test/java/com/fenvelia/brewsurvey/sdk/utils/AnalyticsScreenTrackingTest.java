package com.fenvelia.brewsurvey.sdk.utils;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Screens are reported to Firebase Analytics only while the installation's
 * auth token is stored. Firebase's own log ("FA") tells each screen call it received.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsScreenTrackingTest {

    private static long screenCallsReceived() {
        return ShadowLog.getLogsForTag("FA").stream()
                .filter(item -> item.msg.contains("setCurrentScreen") || item.msg.contains("current screen")).count();
    }

    @Test
    public void dashboardIsTrackedOnlyWithAStoredToken() {
        ShadowLog.setLoggable("FA", Log.VERBOSE);

        // Signed out: the dashboard's start reports nothing.
        Robolectric.buildActivity(OnBoardActivity.class).setup();

        PrefsHelper.setInstallationAuthToken("token-from-sign-in");
        Robolectric.buildActivity(OnBoardActivity.class).setup();

        idleUntil("the screen call reaching Firebase", () -> screenCallsReceived() > 0);
        assertEquals(1, screenCallsReceived());
    }
}
