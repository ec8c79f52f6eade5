package com.fenvelia.brewsurvey.di.module;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.database.repository.FeedbackDataSource;
import com.fenvelia.brewsurvey.database.repository.SurveyDataSource;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivityContract;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the survey presenter provider as a Factory. The static method is named
 * provideSurveyListPresenter but forwards to SurveyActivityModule.provideSurveyActivityPresenter,
 * so the two names refer to the same SurveyActivityPresenter binding.
 */
public final class SurveyActivityModule_ProvideSurveyListPresenterFactory implements Factory<SurveyActivityPresenter> {
  public final Provider<SurveyActivityContract.View> viewProvider;

  public final Provider<SurveyDataSource> surveyDataSourceProvider;

  public final Provider<FeedbackDataSource> feedbackDataSourceProvider;

  public final Provider<JobManager> jobManagerProvider;

  @Override
  public SurveyActivityPresenter get() {
    // Resolves the view, the SurveyDataSource, the FeedbackDataSource and the JobManager in that
    // order on every call, and nothing is cached, so each get() yields a new presenter.
    return provideSurveyListPresenter(viewProvider.get(), surveyDataSourceProvider.get(), feedbackDataSourceProvider.get(), jobManagerProvider.get());
  }

  public static SurveyActivityModule_ProvideSurveyListPresenterFactory create(Provider<SurveyActivityContract.View> viewProvider, Provider<SurveyDataSource> surveyDataSourceProvider, Provider<FeedbackDataSource> feedbackDataSourceProvider, Provider<JobManager> jobManagerProvider) {
    return new SurveyActivityModule_ProvideSurveyListPresenterFactory(viewProvider, surveyDataSourceProvider, feedbackDataSourceProvider, jobManagerProvider);
  }

  public static SurveyActivityPresenter provideSurveyListPresenter(SurveyActivityContract.View view, SurveyDataSource surveyDataSource, FeedbackDataSource feedbackDataSource, JobManager jobManager) {
    // Throws NullPointerException with this message if the module returns null, because the
    // presenter binding is not @Nullable.
    return Preconditions.checkNotNull(SurveyActivityModule.provideSurveyActivityPresenter(view, surveyDataSource, feedbackDataSource, jobManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the four providers without resolving them; the dependencies are fetched only when get()
   * runs.
   */
  public SurveyActivityModule_ProvideSurveyListPresenterFactory(Provider<SurveyActivityContract.View> viewProvider, Provider<SurveyDataSource> surveyDataSourceProvider, Provider<FeedbackDataSource> feedbackDataSourceProvider, Provider<JobManager> jobManagerProvider) {
    this.viewProvider = viewProvider;
    this.surveyDataSourceProvider = surveyDataSourceProvider;
    this.feedbackDataSourceProvider = feedbackDataSourceProvider;
    this.jobManagerProvider = jobManagerProvider;
  }
}
