package com.fenvelia.brewsurvey;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;

/**
 * Field setters for injection. Each one assigns its argument straight to the public field of App.
 */
public final class App_MembersInjector {
  public static void injectJobManager(App instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectLogFileTree(App instance, LogFileTree logFileTree) {
    instance.logFileTree = logFileTree;
  }
}
