/*
 * Refreshes surveys through the survey repository as a persistent, network-bound, single-instance
 * job. onRun blocks until observeSurveys(true) terminates, and a failure is retried with
 * exponential backoff.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import timber.log.Timber;

public class SurveyUpdateJob extends BaseJob {

    public SurveyUpdateJob() {
        // Only one instance keyed by this class's simple name is queued; persist() keeps it across
        // restarts.
        super(new Params(2).singleInstanceBy(SurveyUpdateJob.class.getSimpleName()).requireNetwork().persist());
    }

    @Override
    public void onAdded() {
        Timber.d("Debug - SurveyUpdateJob onAdded");
    }

    @Override
    public void onRun() throws Throwable {

        // blockingSubscribe keeps onRun running until the stream ends; an error thrown from it
        // triggers shouldReRunOnThrowable.
        surveyRepository.observeSurveys(true).blockingSubscribe();
    }

    @Override
    public void onCancel(int i, Throwable throwable) {
        Timber.e(throwable, "Survey-update job cancel: %s", i);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // The delay starts at 1000 ms and grows with the run count.
        return RetryConstraint.createExponentialBackoff(i, 1000);
    }
}
