/*
 * Lets Dagger obtain the Evernote JobManager: get() reads the Application and AppJobCreator from
 * their providers at call time and passes them, with the module, to provideEvernoteJobManager,
 * which delegates to JobModule.createEvernoteJobManager. The factory caches nothing, so each get()
 * runs that module method again.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import android.app.Application;

import com.evernote.android.job.JobManager;
import com.fenvelia.brewsurvey.periodicjob.AppJobCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobModule_ProvideEvernoteJobManagerFactory
        implements Factory<com.evernote.android.job.JobManager> {
  public final JobModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<AppJobCreator> appJobCreatorProvider;

  public JobModule_ProvideEvernoteJobManagerFactory(
      JobModule module,
      Provider<Application> applicationProvider,
      Provider<AppJobCreator> appJobCreatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appJobCreatorProvider = appJobCreatorProvider;
  }

  @Override
  public JobManager get() {
    return provideEvernoteJobManager(
        module, applicationProvider.get(), appJobCreatorProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get() is called.
   */
  public static JobModule_ProvideEvernoteJobManagerFactory create(
      JobModule module,
      Provider<Application> applicationProvider,
      Provider<AppJobCreator> appJobCreatorProvider) {
    return new JobModule_ProvideEvernoteJobManagerFactory(
        module, applicationProvider, appJobCreatorProvider);
  }

  public static JobManager provideEvernoteJobManager(
      JobModule instance, Application application, AppJobCreator appJobCreator) {
    // A null result from the module method throws NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        instance.createEvernoteJobManager(application, appJobCreator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
