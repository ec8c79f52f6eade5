/*
 * Dagger factory for the map entry keyed "brewsurvey.upload_logs". Each get obtains a LogFileTree
 * and has the module build an upload command from it.
 */
package com.fenvelia.brewsurvey.fcm;

import com.fenvelia.brewsurvey.fcm.commands.Command;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FCMPushModule_ProvideLogUploadCommandFactory implements Factory<Command> {
  public final FCMPushModule module;

  public final Provider<LogFileTree> logFileTreeProvider;

  public FCMPushModule_ProvideLogUploadCommandFactory(FCMPushModule module,
      Provider<LogFileTree> logFileTreeProvider) {
    this.module = module;
    this.logFileTreeProvider = logFileTreeProvider;
  }

  @Override
  public Command get() {
    // The log tree is fetched only when the handler requests this command, so building the factory
    // does no work.
    return proxyProvideLogUploadCommand(module, logFileTreeProvider.get());
  }

  public static FCMPushModule_ProvideLogUploadCommandFactory create(FCMPushModule module,
      Provider<LogFileTree> logFileTreeProvider) {
    return new FCMPushModule_ProvideLogUploadCommandFactory(module, logFileTreeProvider);
  }

  public static Command proxyProvideLogUploadCommand(FCMPushModule instance,
      LogFileTree logFileTree) {
    // The module method must not return null; a null result throws here with the given message.
    return Preconditions.checkNotNull(instance.createLogUploadCommand(logFileTree), "Cannot return null from a non-@Nullable @Provides method");
  }
}
