/*
 * Signs up an account, marks one of its surveys to run in a loop and fetches once, then ends the
 * subscription on the test server and opens the survey list. It waits until both refused calls are
 * logged and checks the expired screen. It checks that no survey opened by itself and that the
 * contact button opens settings with the open_contact extra. It then reopens the list to see that
 * the expired state persists. Finally it renews the subscription and refreshes, which brings the
 * lists back and lets the looping survey open by itself.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static com.fenvelia.brewsurvey.AppTestSupport.snackbarTexts;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.rest.errorhandler.UnAuthorizeErrorHandler;
import com.fenvelia.brewsurvey.ui.settings.SettingsActivity;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/**
 * The server refuses an account whose subscription has ended; the list then shows the
 * expired screen until a survey fetch succeeds again.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionExpiredTest {

    private static final String ENDED = "Your subscription has ended. Contact us to renew it.";

    /**
     * The nanosecond suffix gives each run a new address, so the shared server does not refuse the
     * sign-up with email_taken.
     */
    private final String email = "expired-" + System.nanoTime() + "@example.com";

    /** The refusals the list screens have handled, as they log each one. */
    private final List<String> handledErrors = new CopyOnWriteArrayList<>();
    /**
     * Only messages with this prefix are kept, so the sizes checked in the idle conditions count
     * handled refusals and nothing else the app logs.
     */
    private final Timber.Tree errorLog = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (message.startsWith("Debug - SurveyListActivity$onError")) {
                handledErrors.add(message);
            }
        }
    };

    @Before
    public void watchHandledErrors() {
        Timber.plant(errorLog);
    }

    @After
    public void stopWatching() {
        // Timber's planted trees are global, so a tree left planted would keep adding to a
        // finished test's list.
        Timber.uproot(errorLog);
    }

    /**
     * Returns and consumes the next intent the application recorded as started, or null when none
     * is left, so the checks below read intents in order.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertExpiredScreen(SurveyListActivity list) {
        assertEquals(View.VISIBLE, list.guideScreenParent.getVisibility());
        assertEquals(View.VISIBLE, list.surveyErrorMsg.getVisibility());
        assertEquals(ENDED, list.surveyErrorMsg.getText().toString());
        assertEquals("Contact us", list.createSurveyButton.getText().toString());
        assertEquals(View.GONE, list.sampleSurveyParent.getVisibility());
        assertEquals(View.GONE, list.userSurveyParent.getVisibility());
        assertEquals(View.GONE, list.emptySurveyText.getVisibility());
    }

    @Test
    public void endedSubscriptionShowsTheExpiredScreenWithoutAutoOpenUntilAFetchSucceeds() {
        AccountManager accountManager = AppTestSupport.signUp(email);
        server().setRunInLoop(email, 201);
        // blockingLast waits for the observable's last emission, so the first fetch with the
        // run-in-loop survey has finished before the subscription is ended.
        offMain(() -> accountManager.surveyRepository.observeSurveys(false).blockingLast());
        server().setSubscriptionEnded(email, true);
        // Drops intents recorded so far, so the assertNull below sees only what the list itself
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class).setup().get();

        // Both calls of the list's start are refused: the survey fetch and the device registration.
        idleUntil("the expired screen", () -> snackbarTexts(list).contains(ENDED) && list.guideScreenParent.getVisibility() == View.VISIBLE
                && handledErrors.size() == 2);
        assertTrue(UnAuthorizeErrorHandler.isSubscriptionExpired());
        assertExpiredScreen(list);
        assertNull("no run-in-loop survey opens while expired", nextStarted());
        tap(list.createSurveyButton);
        Intent contact = nextStarted();
        assertEquals(SettingsActivity.class.getName(), contact.getComponent().getClassName());
        assertTrue(contact.getBooleanExtra("open_contact", false));

        // The flag is kept: the list opened again starts on the expired screen.
        SurveyListActivity reopened = Robolectric.buildActivity(SurveyListActivity.class).setup().get();
        assertExpiredScreen(reopened);
        // The reopened list runs its start again and gets two more refusals, four in total.
        // Waiting for them keeps those calls from reaching the server after the renewal below,
        // where they would succeed.
        idleUntil("the second start's refusals handled", () -> handledErrors.size() == 4);

        server().setSubscriptionEnded(email, false);
        reopened.onRefresh();

        // Checked straight after onRefresh returns, so the refresh call itself must put the loader
        // up.
        assertTrue(reopened.progressDialog.isShowing());
        idleUntil("the lists back", () -> reopened.userSurveyParent.getVisibility() == View.VISIBLE && !reopened.progressDialog.isShowing());
        assertFalse(UnAuthorizeErrorHandler.isSubscriptionExpired());
        assertEquals(View.GONE, reopened.guideScreenParent.getVisibility());
        assertEquals(View.VISIBLE, reopened.sampleSurveyParent.getVisibility());
        // Each poll consumes one started intent; intents for other screens are skipped until one
        // for the survey screen appears.
        idleUntil("the run-in-loop survey opened", () -> {
            Intent next = nextStarted();
            return next != null && SurveyActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
