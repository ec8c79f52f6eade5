/*
 * Dagger factory for the map entry keyed "brewsurvey.answer_image_upload". Each get fetches a
 * JobManager from its provider and calls the module method, so each call yields a new command
 * instance.
 */
package com.fenvelia.brewsurvey.fcm;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.fcm.commands.Command;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FCMPushModule_ProvideFailedImageUploadCommandFactory implements Factory<Command> {
  public final FCMPushModule module;

  public final Provider<JobManager> jobManagerProvider;

  public FCMPushModule_ProvideFailedImageUploadCommandFactory(FCMPushModule module,
      Provider<JobManager> jobManagerProvider) {
    this.module = module;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public Command get() {
    // The JobManager is fetched only when a command is requested, not when the factory is created.
    return proxyProvideFailedImageUploadCommand(module, jobManagerProvider.get());
  }

  public static FCMPushModule_ProvideFailedImageUploadCommandFactory create(FCMPushModule module,
      Provider<JobManager> jobManagerProvider) {
    return new FCMPushModule_ProvideFailedImageUploadCommandFactory(module, jobManagerProvider);
  }

  public static Command proxyProvideFailedImageUploadCommand(FCMPushModule instance,
      JobManager jobManager) {
    // A null result from the module method throws at once, so the map never yields a null command.
    return Preconditions.checkNotNull(instance.createFailedImageUploadCommand(jobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
