/*
 * Reacts to a trial or subscription expiry message by re-reading the surveys. The expired-trial
 * job is queued only when that survey stream reports an error. Exceptions thrown while subscribing
 * are logged, not passed on.
 */
package com.fenvelia.brewsurvey.fcm.commands;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.database.repository.SurveyRepository;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.TrailExpiredJob;

import java.util.Map;

import timber.log.Timber;

public class TrialOrSubscriptionExpiredCommand implements Command {
    public final JobManager jobManager;
    public final SurveyRepository surveyRepository;

    public TrialOrSubscriptionExpiredCommand(SurveyRepository surveyRepository, JobManager jobManager) {
        this.jobManager = jobManager;
        this.surveyRepository = surveyRepository;
    }

    /**
     * The signature matches RxJava's Consumer<Throwable> so this method can be passed to
     * doOnError; the throwable itself is not used.
     */
    private void enqueueTrailExpiredJob(Throwable throwable) throws Exception {
        jobManager.addJobInBackground(new TrailExpiredJob());
    }

    @Override
    public void handle(Map<String, String> data) {
        try {
            // blockingSubscribe holds the thread that called handle until the stream ends, so
            // handle returns only after the fetch has finished or failed.
            surveyRepository.observeSurveys(true)
                    .doOnError(this::enqueueTrailExpiredJob)
                    .blockingSubscribe();
        } catch (Exception e) {
            Timber.e(e, "Debug - survey fetch failed");
        }
    }
}
