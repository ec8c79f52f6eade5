/*
 * Dagger factory for the map entry keyed "brewsurvey.trial_subscription_expired". It holds two
 * providers, and on each get it asks both for their values before calling the module.
 */
package com.fenvelia.brewsurvey.fcm;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.database.repository.SurveyRepository;
import com.fenvelia.brewsurvey.fcm.commands.Command;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FCMPushModule_ProvideSubscriptionUpdateCommandFactory implements Factory<Command> {
  public final FCMPushModule module;

  public final Provider<SurveyRepository> surveyRepositoryProvider;

  public final Provider<JobManager> jobManagerProvider;

  public FCMPushModule_ProvideSubscriptionUpdateCommandFactory(FCMPushModule module,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<JobManager> jobManagerProvider) {
    this.module = module;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public Command get() {
    // The repository is requested before the job manager. Both values are obtained on every call,
    // so there is no caching between requests.
    return proxyProvideSubscriptionUpdateCommand(module, surveyRepositoryProvider.get(), jobManagerProvider.get());
  }

  public static FCMPushModule_ProvideSubscriptionUpdateCommandFactory create(FCMPushModule module,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<JobManager> jobManagerProvider) {
    return new FCMPushModule_ProvideSubscriptionUpdateCommandFactory(module, surveyRepositoryProvider, jobManagerProvider);
  }

  public static Command proxyProvideSubscriptionUpdateCommand(FCMPushModule instance,
      SurveyRepository surveyRepository, JobManager jobManager) {
    // The check rejects a null command, so the handler's own null check is never reached through
    // this path.
    return Preconditions.checkNotNull(instance.createSubscriptionUpdateCommand(surveyRepository, jobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
