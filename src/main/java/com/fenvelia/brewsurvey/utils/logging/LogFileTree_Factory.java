/*
 * Dagger factory for LogFileTree: get() builds a new LogFileTree on every call, taking the
 * context, LogUtils and JobManager from their providers at that moment rather than when the
 * factory is made. create is the static way to obtain a factory from the three providers.
 */
package com.fenvelia.brewsurvey.utils.logging;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogFileTree_Factory implements Factory<LogFileTree> {
  public final Provider<Context> contextProvider;

  public final Provider<LogUtils> logUtilsProvider;

  public final Provider<JobManager> jobManagerProvider;

  public LogFileTree_Factory(Provider<Context> contextProvider,
      Provider<LogUtils> logUtilsProvider, Provider<JobManager> jobManagerProvider) {
    this.contextProvider = contextProvider;
    this.logUtilsProvider = logUtilsProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public LogFileTree get() {
    return new LogFileTree(contextProvider.get(), logUtilsProvider.get(), jobManagerProvider.get());
  }

  public static LogFileTree_Factory create(Provider<Context> contextProvider,
      Provider<LogUtils> logUtilsProvider, Provider<JobManager> jobManagerProvider) {
    return new LogFileTree_Factory(contextProvider, logUtilsProvider, jobManagerProvider);
  }
}
