/*
 * Each static method sets one of BaseJob's dependency fields, writing the argument straight into
 * the public field with no checks. The methods can be called in any order and repeated, with the
 * last call winning; a null argument is stored as null. Nothing here runs automatically, so a
 * caller must invoke every needed method on a job before its onRun reads those fields.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.database.dao.AttachmentDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.database.dao.ThemeDao;
import com.fenvelia.brewsurvey.database.repository.SurveyRepository;
import com.fenvelia.brewsurvey.database.repository.UpdateDataSource;
import com.fenvelia.brewsurvey.rest.RestApi;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;

import okhttp3.OkHttpClient;

/**
 * Final and holds only static methods, so it keeps no state between calls.
 */
public final class BaseJob_MembersInjector  {
  public static void injectUpdateDataSource(BaseJob instance, UpdateDataSource updateDataSource) {
    instance.updateDataSource = updateDataSource;
  }

  public static void injectContext(BaseJob instance, Context context) {
    instance.context = context;
  }

  public static void injectAttachmentDao(BaseJob instance, AttachmentDao attachmentDao) {
    instance.attachmentDao = attachmentDao;
  }

  public static void injectOkHttpClient(BaseJob instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectFeedbackDao(BaseJob instance, FeedbackDao feedbackDao) {
    instance.feedbackDao = feedbackDao;
  }

  public static void injectImageUploadDao(BaseJob instance, ImageUploadDao imageUploadDao) {
    instance.imageUploadDao = imageUploadDao;
  }

  public static void injectThemeDao(BaseJob instance, ThemeDao themeDao) {
    instance.themeDao = themeDao;
  }

  public static void injectSurveyRepository(BaseJob instance, SurveyRepository surveyRepository) {
    instance.surveyRepository = surveyRepository;
  }

  public static void injectLogFileTree(BaseJob instance, LogFileTree logFileTree) {
    instance.logFileTree = logFileTree;
  }

  public static void injectRestApi(BaseJob instance, RestApi restApi) {
    instance.restApi = restApi;
  }

  /**
   * Supplies the JobManager that a job uses to enqueue further jobs from within its own run.
   */
  public static void injectJobManager(BaseJob instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
