package com.fenvelia.brewsurvey.sdk.utils.countdowntimer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Counts how long the survey screen has gone untouched. For a survey set to submit when idle, the
 * resume dialog opens once the idle time has passed; for other surveys idling does nothing.
 * Every touch, scroll or answer restarts the count through startTimer.
 */
public class UserInActiveTimer {

    /**
     * The survey's settings carry only the submit-when-idle switch, not a length, so the idle time
     * is the same for every survey.
     */
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);

    private static UserInActiveTimer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable idleRunnable = this::onIdle;
    private boolean timeoutMode;

    public static synchronized UserInActiveTimer getInstance() {
        if (instance == null) {
            instance = new UserInActiveTimer();
        }
        return instance;
    }

    /**
     * The survey's submit-when-idle setting. Off also stops a count already running.
     */
    public void setTimeoutMode(boolean timeoutMode) {
        this.timeoutMode = timeoutMode;
        if (!timeoutMode) {
            cancelTimer();
        }
    }

    /**
     * Starts the idle time again from now.
     */
    public void startTimer() {
        handler.removeCallbacks(idleRunnable);
        if (timeoutMode) {
            handler.postDelayed(idleRunnable, IDLE_TIMEOUT_MILLIS);
        }
    }

    public void cancelTimer() {
        handler.removeCallbacks(idleRunnable);
    }

    private void onIdle() {
        ResumeDialogTimer.getInstance().show();
    }
}
