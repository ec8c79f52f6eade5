/*
 * Queues a survey update job each time the command is handled and ignores the message data. A
 * failure to queue is not caught here, so it reaches the caller of handle.
 */
package com.fenvelia.brewsurvey.fcm.commands;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.SurveyUpdateJob;

import java.util.Map;

public class SurveyPublishedCommand implements Command {
    public final JobManager jobManager;

    public SurveyPublishedCommand(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    @Override
    public void handle(Map<String, String> data) {
        jobManager.addJobInBackground(new SurveyUpdateJob());
    }
}
