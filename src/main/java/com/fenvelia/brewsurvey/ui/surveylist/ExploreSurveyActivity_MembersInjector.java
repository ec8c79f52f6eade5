/*
 * Copies the presenter and connectivity observer into ExploreSurveyActivity's public fields by
 * plain assignment, so both must run before onStart or bindViewModel use them.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import com.fenvelia.brewsurvey.connectivity.ConnectivityObserver;

public final class ExploreSurveyActivity_MembersInjector {
  public static void injectPresenter(ExploreSurveyActivity instance,
      SurveyListContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConnectivityObserver(ExploreSurveyActivity instance,
      ConnectivityObserver connectivityObserver) {
    instance.connectivityObserver = connectivityObserver;
  }
}
