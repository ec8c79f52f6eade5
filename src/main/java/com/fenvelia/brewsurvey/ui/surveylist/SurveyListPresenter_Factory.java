/*
 * Builds a SurveyListPresenter through Dagger's Factory interface by reading its four providers on
 * each get() call and passing the results straight to the presenter's constructor. The view
 * provider uses a wildcard, so a provider of either list activity fits the same factory. create is
 * a static shortcut for the constructor and does nothing else.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.repository.SurveyRepository;
import com.fenvelia.brewsurvey.database.repository.UpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SurveyListPresenter for the activity that is its view (SurveyListActivity or
 * ExploreSurveyActivity) from four providers.
 */
public final class SurveyListPresenter_Factory implements Factory<SurveyListPresenter> {
  /**
   * Read only in get(), where its value becomes the presenter's first constructor argument.
   */
  public final Provider<? extends SurveyListContract.View> viewProvider;

  public final Provider<SurveyRepository> surveyRepositoryProvider;

  public final Provider<UpdateRepository> updateRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public SurveyListPresenter_Factory(Provider<? extends SurveyListContract.View> viewProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.viewProvider = viewProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SurveyListPresenter get() {
    // Every call constructs a new presenter, asking the providers in order: view, survey
    // repository, update repository, account manager. Whether those four objects are shared
    // between presenters is up to each provider.
    return new SurveyListPresenter(viewProvider.get(), surveyRepositoryProvider.get(), updateRepositoryProvider.get(), accountManagerProvider.get());
  }

  public static SurveyListPresenter_Factory create(
      Provider<? extends SurveyListContract.View> viewProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new SurveyListPresenter_Factory(viewProvider, surveyRepositoryProvider, updateRepositoryProvider, accountManagerProvider);
  }
}
