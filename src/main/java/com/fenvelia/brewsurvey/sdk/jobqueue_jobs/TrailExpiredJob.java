/*
 * Persistent, network-bound job queue job whose run only writes an error-level log line. Failures
 * are retried with exponential backoff, and onAdded and onCancel only log.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import timber.log.Timber;

public class TrailExpiredJob extends BaseJob {

    public TrailExpiredJob() {
        // Priority 2 and persisted across restarts; singleInstanceBy uses SurveyUpdateJob's simple
        // name as its key.
        super(new Params(2).singleInstanceBy(SurveyUpdateJob.class.getSimpleName()).requireNetwork().persist());
    }

    @Override
    public void onAdded() {
        Timber.d("Debug - TrailExpiredJob onAdded");
    }

    @Override
    public void onRun() throws Throwable {
        // Logged at error level, so the message appears wherever errors are reported.
        Timber.e("TrailExpiredJob runned");
    }

    @Override
    public void onCancel(int i, Throwable throwable) {
        Timber.e(throwable, "TrailExpiredJob cancel: %s", i);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // Exponential backoff starting at 1000 ms, growing with the run count.
        return RetryConstraint.createExponentialBackoff(i, 1000);
    }
}
