/*
 * Builds the app's two job systems and one job: a birbit job queue whose jobs get their
 * dependencies from the application component, an Evernote job manager with the app's job creator
 * registered, and a FeedbackCronJob wired with its DAOs, REST API, queue and log tree. Each method
 * builds only from its arguments and keeps no state between calls.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import android.app.Application;
import android.content.Context;

import com.birbit.android.jobqueue.config.Configuration;
import com.evernote.android.job.JobManager;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.di.ApplicationComponent;
import com.fenvelia.brewsurvey.periodicjob.AppJobCreator;
import com.fenvelia.brewsurvey.rest.RestApi;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.BaseJob;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.FeedbackCronJob;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;

public class JobModule {

    /**
     * Keeps at least one consumer running and lets idle extra consumers stop after 45 seconds; the
     * injector casts each job to BaseJob, so any job of another type added to this queue fails
     * with a ClassCastException.
     */
    public com.birbit.android.jobqueue.JobManager createJobQueueManager(Context context, ApplicationComponent applicationComponent) {
        // every job run by this queue gets its dependencies from the application component
        Configuration config = new Configuration.Builder(context)
                .consumerKeepAlive(45)
                .minConsumerCount(1)
                .injector(job -> applicationComponent.inject((BaseJob) job))
                .build();

        return new com.birbit.android.jobqueue.JobManager(config);
    }

    public com.evernote.android.job.Job createSendBookRequestJob(FeedbackDao feedbackDao,
                                        ImageUploadDao imageUploadDao,
                                        RestApi restApi,
                                        com.birbit.android.jobqueue.JobManager jobManager,
                                        LogFileTree logFileTree) {
        return new FeedbackCronJob(feedbackDao, imageUploadDao, restApi,
                jobManager, logFileTree);
    }

    public com.evernote.android.job.JobManager createEvernoteJobManager(Application application, AppJobCreator appJobCreator) {
        // create must run before instance(), which returns the manager made here; registering the
        // creator on it lets the manager build the app's jobs.
        JobManager.create(application).addJobCreator(appJobCreator);
        return JobManager.instance();
    }

}
