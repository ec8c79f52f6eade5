/*
 * Checks under Robolectric what App startup leaves behind: the logging trees, Bamboo's app name,
 * the serif font swap and the contents of the job queue. The first test waits on the main looper
 * until the country lookup has stored the server's code and only one queued job remains. The
 * second test starts StoredCountryApp, which writes a code before startup, so the queue holds one
 * job at once and the stored code is kept.
 */
package com.fenvelia.brewsurvey;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.fenvelia.bamboo.Bamboo;
import com.fenvelia.brewsurvey.utils.PrefsHelper;
import com.fenvelia.brewsurvey.utils.logging.ReleaseLoggingTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.Executors;

import timber.log.Timber;

/** What App.onCreate starts. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A device where an earlier run already stored the country's ISO code. */
    public static class StoredCountryApp extends TestApp {
        @Override
        public void onCreate() {
            // commit() writes synchronously and runs before super.onCreate(), so App already sees
            // the code when startup begins. The second test expects PrefsHelper to read "DE" back,
            // so this key has to match the one PrefsHelper uses.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("country_iso_code", "DE").commit();
            super.onCreate();
        }
    }

    private static int queuedJobs(App app) {
        // JobManager refuses count() on the main thread.
        try {
            // get() blocks the test until the count is done on the other thread. Any failure,
            // including an ExecutionException, is rethrown as IllegalStateException and fails the
            // test.
            return Executors.newSingleThreadExecutor().submit(() -> app.jobManager.count()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void startPlantsLoggingOverridesSerifAndStoresTheServersCountry() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof ReleaseLoggingTree));
        assertTrue(Arrays.asList(Bamboo.getTrees()).contains(app.logFileTree));
        assertEquals("BrewSurvey", Bamboo.appName);
        // App has replaced the platform SERIF face with this asset font, and the shadow reports
        // that asset path as the family name.
        assertEquals("fonts/RobotoSlab-Regular.ttf", shadowOf(Typeface.SERIF).getFontDescription().getFamilyName());

        // CountryCodeInfoJob asks the server (GET /country, "US" here) and stores the answer.
        idleUntil("the server's country code stored", () -> "US".equals(PrefsHelper.getCountryIsoCode()));
        // AppUpdateJob stays queued: it waits a day before its first check.
        idleUntil("only AppUpdateJob left", () -> queuedJobs(app) == 1);
    }

    @Test
    @Config(application = StoredCountryApp.class)
    public void storedCountryCodeQueuesNoCountryLookup() {
        App app = (App) RuntimeEnvironment.getApplication();

        // This is checked at once with no idleUntil: with a code already stored, startup queues
        // only AppUpdateJob. In the first test the count only drops to 1 after the lookup
        // finishes.
        assertEquals(1, queuedJobs(app));
        assertEquals("DE", PrefsHelper.getCountryIsoCode());
    }
}
