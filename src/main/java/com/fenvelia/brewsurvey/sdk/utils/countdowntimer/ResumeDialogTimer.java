package com.fenvelia.brewsurvey.sdk.utils.countdowntimer;

import android.app.Activity;
import android.os.CountDownTimer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.sdk.events.ResumeDialogTimerEvent;

import java.util.concurrent.TimeUnit;

/**
 * The dialog that asks an idle respondent to go on with the survey. It counts the resume time
 * down; the screen set up last hears how it ends through its callback: timer finished (the
 * survey is submitted as it stands) or dialog resumed (the idle count starts again).
 */
public class ResumeDialogTimer {

    /**
     * The screens that show the dialog. Events go to the one passed to setup last.
     */
    public interface ResumeDialogTimerCallback {
        void onEvent(ResumeDialogTimerEvent event);
    }

    /**
     * Like the idle time, the same for every survey: its settings carry no length.
     */
    public static final long RESUME_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);

    private static ResumeDialogTimer instance;

    private Activity activity;
    private Survey survey;
    private ResumeDialogTimerCallback callback;
    private CountDownTimer countDownTimer;
    private MaterialDialog dialog;
    /**
     * True from show until the dialog is resumed, runs out or is dismissed; it stays true while
     * the screen that showed it is away, so the next screen can show it again.
     */
    private boolean dialogShown;
    private long remainingMillis = RESUME_TIMEOUT_MILLIS;

    public static synchronized ResumeDialogTimer getInstance() {
        if (instance == null) {
            instance = new ResumeDialogTimer();
        }
        return instance;
    }

    /**
     * The screen that now shows the dialog and gets its events. A dialog still open on another
     * screen is closed there, but counts as shown until this screen shows it again.
     */
    public void setup(Activity activity, Survey survey, ResumeDialogTimerCallback callback) {
        if (this.activity != activity) {
            closeDialogWindow();
        }
        this.activity = activity;
        this.survey = survey;
        this.callback = callback;
    }

    /**
     * Shows the dialog with the whole resume time, or with what is left of it when the dialog was
     * already shown and comes back, e.g. after the screen was away.
     */
    public void show() {
        if (!dialogShown) {
            remainingMillis = RESUME_TIMEOUT_MILLIS;
        }
        showWithIdleTimeout(remainingMillis);
    }

    /**
     * Shows the dialog counting down from timeoutMillis.
     */
    public void showWithIdleTimeout(long timeoutMillis) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialogShown = true;
        remainingMillis = timeoutMillis;
        if (dialog == null || !dialog.isShowing()) {
            dialog = new MaterialDialog.Builder(activity)
                    .title(survey != null ? survey.getName() : null)
                    .content(getMessage(timeoutMillis))
                    .positiveText(R.string.resume_dialog_continue)
                    .cancelable(false)
                    .onPositive((materialDialog, action) -> resume())
                    .show();
            dialog.setOwnerActivity(activity);
        }
        startCountdown(timeoutMillis);
    }

    public boolean isDialogShown() {
        return dialogShown;
    }

    /**
     * Stops the countdown; the dialog, if open, stays.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Closes the dialog; nothing is posted. The countdown is stopped by cancelTimer.
     */
    public void dismissDialog() {
        closeDialogWindow();
        dialogShown = false;
    }

    /**
     * The survey is over: the countdown stops, the dialog closes and the survey's screen gets no
     * more events.
     */
    public void dismiss() {
        cancelTimer();
        dismissDialog();
        activity = null;
        survey = null;
        callback = null;
    }

    private void startCountdown(long timeoutMillis) {
        cancelTimer();
        countDownTimer = new CountDownTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                if (dialog != null && dialog.isShowing()) {
                    dialog.setContent(getMessage(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                remainingMillis = RESUME_TIMEOUT_MILLIS;
                dismissDialog();
                post(new ResumeDialogTimerEvent(true, false));
            }
        };
        countDownTimer.start();
    }

    private void resume() {
        cancelTimer();
        remainingMillis = RESUME_TIMEOUT_MILLIS;
        dismissDialog();
        post(new ResumeDialogTimerEvent(false, true));
    }

    private void post(ResumeDialogTimerEvent event) {
        if (callback != null) {
            callback.onEvent(event);
        }
    }

    /**
     * A screen already destroyed took the dialog's window with it, so there is nothing to close.
     */
    private void closeDialogWindow() {
        if (dialog != null && dialog.isShowing()
                && (dialog.getOwnerActivity() == null || !dialog.getOwnerActivity().isDestroyed())) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Rounded up, so the last second reads 1, not 0.
     */
    private String getMessage(long millisLeft) {
        long seconds = (millisLeft + 999) / 1000;
        return activity.getString(R.string.resume_dialog_message, seconds);
    }
}
