/*
 * Assigns the activity's supplied dependencies (presenter, job manager, connectivity observer,
 * account manager and log tree) straight to its public fields, one static method each. The
 * activity uses the presenter and connectivity observer in onAfterSuperCreate and
 * onContentViewReady, so these calls must finish before those callbacks run.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.connectivity.ConnectivityObserver;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;

public final class SurveyListActivity_MembersInjector {
  public static void injectPresenter(SurveyListActivity instance,
      SurveyListContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectJobManager(SurveyListActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectConnectivityObserver(SurveyListActivity instance,
      ConnectivityObserver connectivityObserver) {
    instance.connectivityObserver = connectivityObserver;
  }

  public static void injectAccountManager(SurveyListActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectLogFileTree(SurveyListActivity instance, LogFileTree logFileTree) {
    instance.logFileTree = logFileTree;
  }
}
