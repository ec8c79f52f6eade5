/*
 * Assigns the given command map straight into the handler's public field. The factory calls it
 * right after it creates a handler.
 */
package com.fenvelia.brewsurvey.fcm;

import com.fenvelia.brewsurvey.fcm.commands.Command;

import java.util.Map;

import javax.inject.Provider;

public final class FCMPushHandler_MembersInjector {
  public static void injectCommands(FCMPushHandler instance,
      Map<String, Provider<Command>> commands) {
    instance.commandProviders = commands;
  }
}
