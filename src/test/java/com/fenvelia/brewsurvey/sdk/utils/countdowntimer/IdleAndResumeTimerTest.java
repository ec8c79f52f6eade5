/*
 * Exercises the two singleton timers on a bare Activity, moving the main looper's clock forward
 * with advance() so each timeout fires exactly where the test says. setUp wires ResumeDialogTimer
 * to the activity and survey with events::add as its callback, then sets UserInActiveTimer's mode
 * from the survey's submit-when-idle flag. Both timers are singletons that outlive a single test,
 * so tearDown cancels the idle timer and dismisses the dialog; otherwise a posted callback or an
 * open dialog would reach the next test. The tests cover four paths: the idle count opening the
 * dialog, its countdown posting the finish event, the continue button, and restarting or stopping
 * the timers.
 */
package com.fenvelia.brewsurvey.sdk.utils.countdowntimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.sdk.events.ResumeDialogTimerEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A survey set to submit when idle: after the idle time the resume dialog opens, and when its
 * countdown runs out the screen is told to submit. Touches restart the idle count; dismissing
 * the dialog stops everything.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdleAndResumeTimerTest {

    /**
     * Each ResumeDialogTimerEvent the timer posts, in order; tests assert on its size and flags.
     */
    private final List<ResumeDialogTimerEvent> events = new ArrayList<>();
    private Survey survey;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        survey = new Survey();
        survey.setSubmitWhenIdle(true);
        ResumeDialogTimer.getInstance().setup(activity, survey, events::add);
        UserInActiveTimer.getInstance().setTimeoutMode(survey.isSubmitWhenIdle());
    }

    @After
    public void tearDown() {
        UserInActiveTimer.getInstance().cancelTimer();
        ResumeDialogTimer.getInstance().dismiss();
    }

    /**
     * idleFor advances the main looper's clock and runs every task due by then, so the timers'
     * posted callbacks fire.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void idleTimeOpensDialogAndItsCountdownPostsTimerFinished() {
        UserInActiveTimer.getInstance().startTimer();

        // One second short of the idle timeout, so the dialog must still be closed.
        advance(UserInActiveTimer.IDLE_TIMEOUT_MILLIS - 1000);
        assertFalse(ResumeDialogTimer.getInstance().isDialogShown());

        // The last second crosses the timeout and opens the dialog.
        advance(1000);
        assertTrue(ResumeDialogTimer.getInstance().isDialogShown());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(events.isEmpty());

        // The full countdown posts exactly one event, finished and not resumed, and closes the
        // dialog.
        advance(ResumeDialogTimer.RESUME_TIMEOUT_MILLIS);
        assertEquals(1, events.size());
        assertTrue(events.get(0).isTimerFinished());
        assertFalse(events.get(0).isDialogResumed());
        assertFalse(ResumeDialogTimer.getInstance().isDialogShown());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void continueOnDialogPostsDialogResumed() {
        ResumeDialogTimer.getInstance().show();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button is the continue action.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(1, events.size());
        assertTrue(events.get(0).isDialogResumed());
        assertFalse(ResumeDialogTimer.getInstance().isDialogShown());
        assertFalse(dialog.isShowing());

        // The countdown must have stopped on continue, or this advance would post a second event.
        advance(ResumeDialogTimer.RESUME_TIMEOUT_MILLIS);
        assertEquals(1, events.size());
    }

    @Test
    public void interactionRestartsTheIdleCount() {
        UserInActiveTimer.getInstance().startTimer();
        advance(UserInActiveTimer.IDLE_TIMEOUT_MILLIS - 1000);

        // Restarting here means the second wait ends 2 × IDLE_TIMEOUT_MILLIS − 2000 ms after the
        // first start, past the first timeout, yet no dialog opens until one more second passes.
        UserInActiveTimer.getInstance().startTimer();
        advance(UserInActiveTimer.IDLE_TIMEOUT_MILLIS - 1000);
        assertFalse(ResumeDialogTimer.getInstance().isDialogShown());

        advance(1000);
        assertTrue(ResumeDialogTimer.getInstance().isDialogShown());
    }

    @Test
    public void surveyNotSubmittedWhenIdleNeverOpensDialog() {
        survey.setSubmitWhenIdle(false);
        UserInActiveTimer.getInstance().setTimeoutMode(survey.isSubmitWhenIdle());
        UserInActiveTimer.getInstance().startTimer();

        // Both timeouts pass in full without a dialog or an event.
        advance(UserInActiveTimer.IDLE_TIMEOUT_MILLIS + ResumeDialogTimer.RESUME_TIMEOUT_MILLIS);
        assertFalse(ResumeDialogTimer.getInstance().isDialogShown());
        assertTrue(events.isEmpty());
    }

    @Test
    public void dismissClosesDialogAndPostsNothing() {
        ResumeDialogTimer.getInstance().show();
        // One second into the countdown the dialog is still open.
        advance(1000);
        assertTrue(ResumeDialogTimer.getInstance().isDialogShown());
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Both calls, so neither the countdown nor the dialog remains.
        ResumeDialogTimer.getInstance().cancelTimer();
        ResumeDialogTimer.getInstance().dismiss();
        assertFalse(ResumeDialogTimer.getInstance().isDialogShown());
        assertFalse(dialog.isShowing());

        // A full countdown after the calls posts nothing.
        advance(ResumeDialogTimer.RESUME_TIMEOUT_MILLIS);
        assertTrue(events.isEmpty());
    }

    @Test
    public void dismissDialogAndCancelTimerStopTheCountdown() {
        // Opened with 5000 passed as the idle timeout, then stopped by dismissDialog and
        // cancelTimer rather than by dismiss.
        ResumeDialogTimer.getInstance().showWithIdleTimeout(5000);
        ResumeDialogTimer.getInstance().dismissDialog();
        ResumeDialogTimer.getInstance().cancelTimer();

        advance(ResumeDialogTimer.RESUME_TIMEOUT_MILLIS);
        assertFalse(ResumeDialogTimer.getInstance().isDialogShown());
        assertTrue(events.isEmpty());
    }
}
