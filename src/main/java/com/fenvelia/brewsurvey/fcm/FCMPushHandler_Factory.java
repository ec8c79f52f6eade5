/*
 * Dagger factory for the push handler. Each get builds a new handler with the no-argument
 * constructor, then fills its command map from the provider, so every handler gets the map
 * produced at that moment.
 */
package com.fenvelia.brewsurvey.fcm;

import com.fenvelia.brewsurvey.fcm.commands.Command;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FCMPushHandler_Factory implements Factory<FCMPushHandler> {
  public final Provider<Map<String, Provider<Command>>> commandsProvider;

  public FCMPushHandler_Factory(
      Provider<Map<String, Provider<Command>>> commandsProvider) {
    this.commandsProvider = commandsProvider;
  }

  @Override
  public FCMPushHandler get() {
    FCMPushHandler instance = new FCMPushHandler();
    // The map is set by field injection after construction, so a handler is only usable for
    // dispatch once this step has run.
    FCMPushHandler_MembersInjector.injectCommands(instance, commandsProvider.get());
    return instance;
  }

  public static FCMPushHandler_Factory create(
      Provider<Map<String, Provider<Command>>> commandsProvider) {
    return new FCMPushHandler_Factory(commandsProvider);
  }
}
