/*
 * Immutable event carrying two flags, timer finished and dialog resumed; the constructor sets both
 * once, and they are read only through getters.
 */
package com.fenvelia.brewsurvey.sdk.events;

/**
 * Custom Event for resuming Dialog Timer
 */
public class ResumeDialogTimerEvent {
    private boolean isTimerFinished;
    private boolean isDialogResumed;

    public ResumeDialogTimerEvent(boolean isTimerFinished, boolean isDialogResumed) {
        this.isTimerFinished = isTimerFinished;
        this.isDialogResumed = isDialogResumed;
    }

    public boolean isDialogResumed() {
        return isDialogResumed;
    }

    public boolean isTimerFinished() {
        return isTimerFinished;
    }
}
