package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * CountryCodeInfoJob: App start queues it while no ISO code is stored, and the app-update
 * broadcast (AppMigrateReceiver) queues it again; it stores what the country server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeInfoJobTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void startStoresTheServersCodeAndAnAppUpdateAsksAgain() {
        // The server answers "US\n" (its default for callers on this machine).
        idleUntil("the code stored at start", PrefsHelper::hasCountryIsoCode);
        assertEquals("US", PrefsHelper.getCountryIsoCode());

        System.setProperty("survey.server.country", "NZ");
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
            idleUntil("the new code stored", () -> "NZ".equals(PrefsHelper.getCountryIsoCode()));
        } finally {
            System.clearProperty("survey.server.country");
        }
    }
}
