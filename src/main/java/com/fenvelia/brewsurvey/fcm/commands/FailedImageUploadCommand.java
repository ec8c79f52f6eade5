/*
 * Reacts to a push message by queueing a job that fetches a pre-signed image upload URL. The
 * message data is ignored, and any exception thrown while queueing is logged rather than passed on
 * to the caller of handle.
 */
package com.fenvelia.brewsurvey.fcm.commands;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.imageupload.S3PreSignedUrlFetchJob;

import java.util.Map;

import timber.log.Timber;

public class FailedImageUploadCommand implements Command {
    public final JobManager jobManager;

    public FailedImageUploadCommand(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    @Override
    public void handle(Map<String, String> data) {
        try {
            jobManager.addJobInBackground(new S3PreSignedUrlFetchJob());
        } catch (Exception e) {
            Timber.e(e, "Debug - failed image upload error");
        }
    }
}
