/*
 * Lets Dagger obtain a FeedbackCronJob, typed as an Evernote Job: get() resolves five providers
 * (feedback and image upload DAOs, REST API, birbit job queue and log file tree) and passes them,
 * with the module, to provideSendBookRequestJob. That method calls
 * JobModule.createSendBookRequestJob and rejects a null result. Nothing is cached, so each get()
 * returns a newly built job.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.birbit.android.jobqueue.JobManager;
import com.evernote.android.job.Job;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.rest.RestApi;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobModule_ProvideSendBookRequestJobFactory implements Factory<Job> {
  public final JobModule module;

  public final Provider<FeedbackDao> feedbackDaoProvider;

  public final Provider<ImageUploadDao> imageUploadDaoProvider;

  public final Provider<RestApi> restApiProvider;

  /**
   * This is the birbit queue manager, not the Evernote one; the import above fixes which
   * JobManager this provider must supply.
   */
  public final Provider<JobManager> jobManagerProvider;

  public final Provider<LogFileTree> logFileTreeProvider;

  public JobModule_ProvideSendBookRequestJobFactory(
      JobModule module,
      Provider<FeedbackDao> feedbackDaoProvider,
      Provider<ImageUploadDao> imageUploadDaoProvider,
      Provider<RestApi> restApiProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<LogFileTree> logFileTreeProvider) {
    this.module = module;
    this.feedbackDaoProvider = feedbackDaoProvider;
    this.imageUploadDaoProvider = imageUploadDaoProvider;
    this.restApiProvider = restApiProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.logFileTreeProvider = logFileTreeProvider;
  }

  @Override
  public Job get() {
    // All five providers are read on every call, in this order, so if one throws, the providers
    // after it are not read and no job is built.
    return provideSendBookRequestJob(
        module,
        feedbackDaoProvider.get(),
        imageUploadDaoProvider.get(),
        restApiProvider.get(),
        jobManagerProvider.get(),
        logFileTreeProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get().
   */
  public static JobModule_ProvideSendBookRequestJobFactory create(
      JobModule module,
      Provider<FeedbackDao> feedbackDaoProvider,
      Provider<ImageUploadDao> imageUploadDaoProvider,
      Provider<RestApi> restApiProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<LogFileTree> logFileTreeProvider) {
    return new JobModule_ProvideSendBookRequestJobFactory(
        module,
        feedbackDaoProvider,
        imageUploadDaoProvider,
        restApiProvider,
        jobManagerProvider,
        logFileTreeProvider);
  }

  public static Job provideSendBookRequestJob(
      JobModule instance,
      FeedbackDao feedbackDao,
      ImageUploadDao imageUploadDao,
      RestApi restApi,
      JobManager jobManager,
      LogFileTree logFileTree) {
    // A null job from the module method throws NullPointerException with this message instead of
    // being handed to Dagger.
    return Preconditions.checkNotNull(
        instance.createSendBookRequestJob(
            feedbackDao, imageUploadDao, restApi, jobManager, logFileTree),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
