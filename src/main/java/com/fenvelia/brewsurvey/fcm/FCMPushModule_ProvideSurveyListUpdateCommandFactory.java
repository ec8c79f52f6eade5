/*
 * Dagger factory for the map entry keyed "easysurvey.survey_list_updated". Each get has the module
 * build a command around a JobManager.
 */
package com.fenvelia.brewsurvey.fcm;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.fcm.commands.Command;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FCMPushModule_ProvideSurveyListUpdateCommandFactory implements Factory<Command> {
  public final FCMPushModule module;

  public final Provider<JobManager> jobManagerProvider;

  public FCMPushModule_ProvideSurveyListUpdateCommandFactory(FCMPushModule module,
      Provider<JobManager> jobManagerProvider) {
    this.module = module;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public Command get() {
    // The JobManager comes from its provider on each call, so the command uses whatever instance
    // that binding supplies.
    return proxyProvideSurveyListUpdateCommand(module, jobManagerProvider.get());
  }

  public static FCMPushModule_ProvideSurveyListUpdateCommandFactory create(FCMPushModule module,
      Provider<JobManager> jobManagerProvider) {
    return new FCMPushModule_ProvideSurveyListUpdateCommandFactory(module, jobManagerProvider);
  }

  public static Command proxyProvideSurveyListUpdateCommand(FCMPushModule instance,
      JobManager jobManager) {
    // A null result throws here with the given message instead of being placed in the map.
    return Preconditions.checkNotNull(instance.createSurveyListUpdateCommand(jobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
