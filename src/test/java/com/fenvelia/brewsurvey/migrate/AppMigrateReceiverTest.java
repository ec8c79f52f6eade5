package com.fenvelia.brewsurvey.migrate;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.utils.PrefsHelper;
import com.fenvelia.brewsurvey.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The broadcast after the app was replaced (manifest: MY_PACKAGE_REPLACED). */
@RunWith(RobolectricTestRunner.class)
public class AppMigrateReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent packageReplaced = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName());

    @Test
    public void broadcastMigratesLooksUpCountryAndFetchesSignedInUsersDetails() {
        idleUntil("the start's country lookup", () -> "US".equals(PrefsHelper.getCountryIsoCode()));
        // With a code already stored, only the broadcast's own lookup can store the server's again.
        PrefsHelper.setCountryIsoCode("DE");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("com.fenvelia.easysurvey.activity.intent.uri", "x.ui.SurveyListActivity").commit();

        app.sendBroadcast(packageReplaced);
        idleUntil("the broadcast's country lookup", () -> "US".equals(PrefsHelper.getCountryIsoCode()));

        AppMigrateReceiver receiver = (AppMigrateReceiver) shadowOf(app).getReceiversForIntent(packageReplaced).stream()
                .filter(r -> r instanceof AppMigrateReceiver).findFirst().get();
        AccountManager accountManager = receiver.accountManager;
        assertEquals(AccountManager.OnBoardingState.ON_BOARDING_COMPLETE, accountManager.getOnBoardingState());
        assertFalse(prefs.contains("com.fenvelia.easysurvey.activity.intent.uri"));
        // Signed out: no details are asked for.
        assertEquals("{}", PrefsHelper.getUserDetails());

        AppTestSupport.signUp("migrate-" + System.nanoTime() + "@example.com");

        app.sendBroadcast(packageReplaced);

        idleUntil("the user's details stored", () -> "Job Tester".equals(Utils.getUserDetails().getName()));
        // The push token part (FirebaseMessaging.getToken -> saveFcmToken -> syncDeviceInfo) waits
        // for Google Play services, which a Robolectric device lacks: its task never completes.
    }
}
