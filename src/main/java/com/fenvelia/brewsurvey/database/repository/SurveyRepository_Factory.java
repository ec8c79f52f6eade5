/*
 * Dagger factory that builds a SurveyRepository from providers of its context, DAO, REST API and
 * JobManager. Each get() asks every provider for an instance and constructs a new repository, and
 * each new repository registers one more JobManager callback. create is the static entry point and
 * takes the same providers.
 */
package com.fenvelia.brewsurvey.database.repository;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.database.dao.SurveyDao;
import com.fenvelia.brewsurvey.rest.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyRepository_Factory implements Factory<SurveyRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<SurveyDao> surveyDaoProvider;

  public final Provider<RestApi> restApiProvider;

  public final Provider<JobManager> jobManagerProvider;

  public SurveyRepository_Factory(Provider<Context> contextProvider,
      Provider<SurveyDao> surveyDaoProvider, Provider<RestApi> restApiProvider,
      Provider<JobManager> jobManagerProvider) {
    this.contextProvider = contextProvider;
    this.surveyDaoProvider = surveyDaoProvider;
    this.restApiProvider = restApiProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public SurveyRepository get() {
    // Arguments follow the constructor's parameter order: context, DAO, REST API, then JobManager.
    return new SurveyRepository(contextProvider.get(), surveyDaoProvider.get(), restApiProvider.get(), jobManagerProvider.get());
  }

  public static SurveyRepository_Factory create(Provider<Context> contextProvider,
      Provider<SurveyDao> surveyDaoProvider, Provider<RestApi> restApiProvider,
      Provider<JobManager> jobManagerProvider) {
    return new SurveyRepository_Factory(contextProvider, surveyDaoProvider, restApiProvider, jobManagerProvider);
  }
}
