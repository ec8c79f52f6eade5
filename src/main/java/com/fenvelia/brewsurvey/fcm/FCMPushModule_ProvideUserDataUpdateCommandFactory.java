/*
 * Dagger factory for the map entry keyed "brewsurvey.user_updated". Each get builds a command
 * around an AccountManager taken from its provider.
 */
package com.fenvelia.brewsurvey.fcm;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.fcm.commands.Command;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FCMPushModule_ProvideUserDataUpdateCommandFactory implements Factory<Command> {
  public final FCMPushModule module;

  public final Provider<AccountManager> accountManagerProvider;

  public FCMPushModule_ProvideUserDataUpdateCommandFactory(FCMPushModule module,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public Command get() {
    // The account manager is obtained only when the handler asks for this command.
    return proxyProvideUserDataUpdateCommand(module, accountManagerProvider.get());
  }

  public static FCMPushModule_ProvideUserDataUpdateCommandFactory create(FCMPushModule module,
      Provider<AccountManager> accountManagerProvider) {
    return new FCMPushModule_ProvideUserDataUpdateCommandFactory(module, accountManagerProvider);
  }

  public static Command proxyProvideUserDataUpdateCommand(FCMPushModule instance,
      AccountManager accountManager) {
    // A null command from the module method causes an exception here with the given message.
    return Preconditions.checkNotNull(instance.createUserDataUpdateCommand(accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
