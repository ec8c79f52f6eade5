/*
 * Picks the first screen from the account's onboarding state. Migrations run when the presenter is
 * built. start() then takes one of three paths: queue feedback jobs and open the survey list, open
 * the user guide, or open onboarding and call cancelAll on evernoteJobManager. It reaches the view
 * only through SplashContract.View navigation calls.
 */
package com.fenvelia.brewsurvey.ui.launcher;

import com.birbit.android.jobqueue.JobManager;
import com.evernote.android.job.JobRequest;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.migrate.AppMigrationManager;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.FeedbackCronJob;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.FeedbackJob;

public class SplashPresenter implements SplashContract.Presenter {

  public final SplashContract.View view;
  public final AccountManager accountManager;
  public final AppMigrationManager migrationManager;
  public final JobManager jobManager;
  public final com.evernote.android.job.JobManager evernoteJobManager;

  public SplashPresenter(final SplashContract.View view,
                         final AccountManager accountManager,
                         final AppMigrationManager migrationManager,
                         final JobManager jobManager,
                         final com.evernote.android.job.JobManager evernoteJobManager) {
    this.view = view;
    this.accountManager = accountManager;
    this.migrationManager = migrationManager;
    this.jobManager = jobManager;
    this.evernoteJobManager = evernoteJobManager;

    // Because this runs in the constructor, migrate() has been invoked before start() can be
    // called on this instance.
    runMigrations();
  }

  @Override
  public void start() {

    switch (getOnBoardingState()) {
      case ON_BOARDING_COMPLETE:
        jobManager.addJobInBackground(new FeedbackJob());
        // createJobRequest may return null; then only the one-off FeedbackJob is queued and no
        // periodic request is scheduled.
        final JobRequest periodicJobRequest = FeedbackCronJob.createJobRequest();
        if (periodicJobRequest != null) {
          evernoteJobManager.schedule(periodicJobRequest);
        }
        view.navigateToSurveyList();
        break;
      case DISPLAY_USER_GUIDE:
        view.navigateToUserGuide();
        break;
      // Every OnBoardingState value other than the two above lands here, and navigation happens
      // before the jobs are cancelled.
      default:
        view.navigateToOnBoarding();
        evernoteJobManager.cancelAll();
        break;
    }
  }

  public final void runMigrations() {
    migrationManager.migrate();
  }

  public AccountManager.OnBoardingState getOnBoardingState() {
    return accountManager.getOnBoardingState();
  }
}
