/*
 * Abstract base for job-queue jobs that holds shared dependencies in public fields.
 * BaseJob_MembersInjector's static methods assign these fields, and subclasses read them inside
 * onRun. The constructor only passes Params through to Job, so the fields stay null until
 * injection runs, and injection must happen before any run.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import android.content.Context;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.fenvelia.brewsurvey.database.dao.AttachmentDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.database.dao.ThemeDao;
import com.fenvelia.brewsurvey.database.repository.SurveyRepository;
import com.fenvelia.brewsurvey.database.repository.UpdateDataSource;
import com.fenvelia.brewsurvey.rest.RestApi;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;

import okhttp3.OkHttpClient;

@SuppressWarnings("WeakerAccess")
public abstract class BaseJob extends Job {

    public UpdateDataSource updateDataSource;

    public Context context;

    public AttachmentDao attachmentDao;

    public OkHttpClient okHttpClient;

    public FeedbackDao feedbackDao;

    public ImageUploadDao imageUploadDao;

    public ThemeDao themeDao;

    public SurveyRepository surveyRepository;

    public LogFileTree logFileTree;

    public RestApi restApi;

    /**
     * Lets a job queue further jobs, for example a recurring job that enqueues its own next copy.
     */
    public JobManager jobManager;


    public BaseJob(Params params) {
        super(params);
    }
}
