/*
 * Lets Dagger obtain the birbit job queue: get() reads the Context and ApplicationComponent
 * providers and hands them, with the module, to provideNewJobManager, which calls
 * JobModule.createJobQueueManager and rejects a null result. Nothing is cached here, so every
 * get() builds a new queue manager.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobModule_ProvideNewJobManagerFactory implements Factory<JobManager> {
  public final JobModule module;

  public final Provider<Context> contextProvider;

  /**
   * The component becomes the queue's injector, so it must be able to inject BaseJob instances.
   */
  public final Provider<ApplicationComponent> applicationComponentProvider;

  public JobModule_ProvideNewJobManagerFactory(
      JobModule module,
      Provider<Context> contextProvider,
      Provider<ApplicationComponent> applicationComponentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.applicationComponentProvider = applicationComponentProvider;
  }

  @Override
  public JobManager get() {
    return provideNewJobManager(module, contextProvider.get(), applicationComponentProvider.get());
  }

  public static JobModule_ProvideNewJobManagerFactory create(
      JobModule module,
      Provider<Context> contextProvider,
      Provider<ApplicationComponent> applicationComponentProvider) {
    return new JobModule_ProvideNewJobManagerFactory(
        module, contextProvider, applicationComponentProvider);
  }

  public static JobManager provideNewJobManager(
      JobModule instance, Context context, ApplicationComponent applicationComponent) {
    // A null queue manager throws NullPointerException with this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.createJobQueueManager(context, applicationComponent),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
