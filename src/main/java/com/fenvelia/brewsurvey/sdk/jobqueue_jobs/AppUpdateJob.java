package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class AppUpdateJob extends BaseJob {

    public AppUpdateJob() {
        super(new Params(0).requireNetwork().singleInstanceBy(AppUpdateJob.class.getSimpleName())
                .delayInMs(TimeUnit.DAYS.toMillis(1)));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        Timber.e("Appupdate job cancel: %s", throwable.getMessage());
    }

    @Override
    public void onRun() throws Throwable {
        try {
            updateDataSource.getAppUpdate(true).blockingGet();
            // Queues a fresh copy of itself only after a successful check, so the check repeats. A
            // failure above skips this line and is handed to the retry policy.
            jobManager.addJobInBackground(new AppUpdateJob());
        } catch (Exception e) {
            // Exceptions are rethrown here. Only HTTP failures other than 404 are logged; all
            // others pass without a log entry.
            if(e.getCause() instanceof HttpException) {
                int statusCode = ((HttpException) e.getCause()).code();
                // A 404 is expected and is not logged.
                if (statusCode == 404) {
                    // do nothing
                } else {
                    Timber.e("Appupdate job cancel: %s", e.getMessage());
                }
            }
            throw e;
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // A 404 gets a different retry decision from every other failure.
        if(throwable.getCause() instanceof HttpException) {
            int statusCode = ((HttpException) throwable.getCause()).code();
            if(statusCode == 404) {
                return RetryConstraint.CANCEL;
            } else {
                return RetryConstraint.RETRY;
            }
        } else {
            return RetryConstraint.RETRY;
        }
    }
}
