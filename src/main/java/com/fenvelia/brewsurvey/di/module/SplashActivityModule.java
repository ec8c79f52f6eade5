/*
 * Builds the splash screen presenter from the view, the AccountManager, the AppMigrationManager
 * and two job managers. It creates a new SplashPresenter on each request and exposes it as the
 * SplashContract.Presenter interface.
 */
package com.fenvelia.brewsurvey.di.module;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.migrate.AppMigrationManager;
import com.fenvelia.brewsurvey.ui.launcher.SplashContract;
import com.fenvelia.brewsurvey.ui.launcher.SplashPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SplashActivityModule {

    @Provides
    public static SplashContract.Presenter provideSplashPresenter(SplashContract.View view,
                                                                  AccountManager accountManager,
                                                                  AppMigrationManager appMigrationManager,
                                                                  JobManager jobManager,
                                                                  com.evernote.android.job.JobManager evernoteJobManager) {
        return new SplashPresenter(view, accountManager, appMigrationManager, jobManager, evernoteJobManager);
    }

}
