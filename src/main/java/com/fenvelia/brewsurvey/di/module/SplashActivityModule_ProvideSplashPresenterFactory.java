/*
 * Wraps SplashActivityModule.provideSplashPresenter as a Factory. It holds one provider for each
 * of the five dependencies. Each get() resolves them in parameter order and passes them to the
 * static method. create() and the public constructor both build the factory from the same five
 * providers.
 */
package com.fenvelia.brewsurvey.di.module;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.migrate.AppMigrationManager;
import com.fenvelia.brewsurvey.ui.launcher.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideSplashPresenterFactory implements Factory<SplashContract.Presenter> {
  public final Provider<SplashContract.View> viewProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<AppMigrationManager> appMigrationManagerProvider;

  public final Provider<JobManager> jobManagerProvider;

  /**
   * Written out in full because the imported JobManager is the birbit job queue class; the two
   * job-manager providers supply different types.
   */
  public final Provider<com.evernote.android.job.JobManager> evernoteJobManagerProvider;

  @Override
  public SplashContract.Presenter get() {
    // All five dependencies are fetched anew on every call, in the order view, AccountManager,
    // AppMigrationManager, birbit JobManager, then the second JobManager, so each get() returns a
    // distinct presenter.
    return provideSplashPresenter(viewProvider.get(), accountManagerProvider.get(), appMigrationManagerProvider.get(), jobManagerProvider.get(), evernoteJobManagerProvider.get());
  }

  public static SplashActivityModule_ProvideSplashPresenterFactory create(Provider<SplashContract.View> viewProvider, Provider<AccountManager> accountManagerProvider, Provider<AppMigrationManager> appMigrationManagerProvider, Provider<JobManager> jobManagerProvider, Provider<com.evernote.android.job.JobManager> evernoteJobManagerProvider) {
    return new SplashActivityModule_ProvideSplashPresenterFactory(viewProvider, accountManagerProvider, appMigrationManagerProvider, jobManagerProvider, evernoteJobManagerProvider);
  }

  public static SplashContract.Presenter provideSplashPresenter(SplashContract.View view, AccountManager accountManager, AppMigrationManager appMigrationManager, JobManager jobManager, com.evernote.android.job.JobManager evernoteJobManager) {
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(SplashActivityModule.provideSplashPresenter(view, accountManager, appMigrationManager, jobManager, evernoteJobManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers unresolved; nothing is created until get() is called.
   */
  public SplashActivityModule_ProvideSplashPresenterFactory(Provider<SplashContract.View> viewProvider, Provider<AccountManager> accountManagerProvider, Provider<AppMigrationManager> appMigrationManagerProvider, Provider<JobManager> jobManagerProvider, Provider<com.evernote.android.job.JobManager> evernoteJobManagerProvider) {
    this.viewProvider = viewProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.appMigrationManagerProvider = appMigrationManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.evernoteJobManagerProvider = evernoteJobManagerProvider;
  }
}
