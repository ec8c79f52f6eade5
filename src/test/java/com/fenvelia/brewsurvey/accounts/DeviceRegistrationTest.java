/*
 * Checks that opening the survey list makes the app register this device with the survey server
 * replacement and keep a copy of what it sent. The test signs up a user and saves an FCM token,
 * then builds the list activity. It waits until the server holds a record under this device's
 * ANDROID_ID and compares each field with what the device reports.
 */
package com.fenvelia.brewsurvey.accounts;

import static com.fenvelia.brewsurvey.AppTestSupport.awaitListStarted;
import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.provider.Settings;

import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Device registration: the survey list has AccountManager send this device's details with the FCM
 * token (the user's details, fetched by the same AccountManager, are in PushCommandsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {

    /**
     * Robolectric's application here is TestApp, which extends App, so the cast holds.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void surveyListRegistersThisDevice() throws Exception {
        AccountManager accountManager = AppTestSupport.signUp("device@example.com");
        // The token is saved before the activity is built so that the registration the list starts
        // already carries it.
        accountManager.saveFcmToken("fcm-token-7");
        // The server stores each device record under this installation id, so the same value is
        // used to look the record up.
        String installation = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);

        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class).setup().get();

        // Registration happens in the background, so the test waits on the server's record instead
        // of asserting straight away.
        idleUntil("the device registered", () -> server().installation(installation) != null);
        JsonObject device = server().installation(installation);
        assertEquals("Android", device.get("os").getAsString());
        assertEquals(Build.MODEL, device.get("model").getAsString());
        assertEquals(Build.VERSION.SDK_INT, device.get("sdk_version").getAsInt());
        // 80 matches the sticky battery broadcast TestApp sends at start: level 80 on a scale of
        // 100.
        assertEquals(80, device.get("battery_level").getAsInt());
        assertEquals("fcm-token-7", device.get("fcm_id").getAsString());
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                device.get("app_version").getAsString());
        // The sent JSON is kept on the AccountManager's deviceMetrics; finding the token in it
        // shows the stored copy is the one sent.
        idleUntil("what was sent kept", () -> accountManager.deviceMetrics.getDeviceInfoJson().contains("fcm-token-7"));
        awaitListStarted(list);
    }
}
