/*
 * Checks where the launcher screen goes on start, using Robolectric shadows and the default shared
 * preferences. Each test seeds the stored onboarding state, and in one case an older stored-screen
 * key, then builds SplashActivity through setup. It then reads the next started activity from the
 * shadow and checks jobs, intent flags or stored state. A fresh install goes to onboarding and
 * keeps no scheduled job. A completed state goes to the survey list with one cron job and a
 * finished sync. A screen stored under the old key becomes an onboarding state, and the key is
 * removed.
 */
package com.fenvelia.brewsurvey.ui.launcher;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evernote.android.job.JobManager;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.FeedbackCronJob;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity;
import com.fenvelia.brewsurvey.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher picks the first screen from the stored onboarding state. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /**
     * Key under which the older app kept its next screen; one test seeds it and then checks that
     * migration removed it.
     */
    private static final String OLD_APP_SCREEN_KEY = "com.fenvelia.easysurvey.activity.intent.uri";

    /**
     * The same default preferences the app reads; writes use commit so they are stored before the
     * activity is built.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Consumes the next started intent from the shadow; if the activity started nothing it is null
     * and the lookup throws a NullPointerException.
     */
    private static String nextScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void newInstallOpensOnboardingAndCancelsPeriodicJobs() {
        // JobManager must exist before a request can be scheduled; this pending request is what
        // the new-install path is expected to cancel.
        JobManager.create(RuntimeEnvironment.getApplication());
        FeedbackCronJob.createJobRequest().schedule();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(OnBoardActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
        // No request of any tag is left after routing to onboarding.
        assertTrue(JobManager.instance().getAllJobRequests().isEmpty());
    }

    @Test
    public void completedOnboardingSyncsFeedbackSchedulesCronAndOpensSurveyList() {
        prefs.edit().putString("on_boarding_state", "on_boarding_complete").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent list = shadowOf(splash).getNextStartedActivity();
        assertEquals(SurveyListActivity.class.getName(), list.getComponent().getClassName());
        // Started once, as the root of a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, list.getFlags());
        // Null here proves the survey list was the only start, with no second screen queued after
        // it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Exactly one request under the cron job's tag after the launcher ran.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("feedback-cron-job").size());
        // FeedbackJob with nothing pending still finishes its sync and records the time.
        idleUntil("FeedbackJob run", () -> PrefsHelper.getLastSyncTime() > 0);
    }

    @Test
    public void oldAppsStoredScreenIsMigratedBeforeRouting() {
        // Both keys go in one commit, so the old stored screen is present even though onboarding
        // is already complete; the test checks that it still decides the route.
        prefs.edit().putString("on_boarding_state", "on_boarding_complete")
                .putString(OLD_APP_SCREEN_KEY, "com.fenvelia.easysurvey.ui.UserGuideSplashActivity").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(UserGuideSplashActivity.class.getName(), nextScreen(splash));
        assertFalse(prefs.contains(OLD_APP_SCREEN_KEY));
        // Reads the presenter's own account manager to confirm the old screen value became the
        // user-guide onboarding state.
        AccountManager accountManager = ((SplashPresenter) splash.presenter).accountManager;
        assertEquals(AccountManager.OnBoardingState.DISPLAY_USER_GUIDE, accountManager.getOnBoardingState());
    }
}
