/*
 * Assigns a job-provider map straight onto an existing AppJobCreator's public field, with no null
 * check.
 */
package com.fenvelia.brewsurvey.periodicjob;

import com.evernote.android.job.Job;

import java.util.Map;

import javax.inject.Provider;

public final class AppJobCreator_MembersInjector {
  public static void injectJobProviders(
      AppJobCreator instance, Map<String, Provider<Job>> jobProviders) {
    instance.jobProviders = jobProviders;
  }
}
