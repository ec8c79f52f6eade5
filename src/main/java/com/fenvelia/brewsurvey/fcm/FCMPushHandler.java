/*
 * Routes a push to the Command registered under its type, looking up that type's Provider in the
 * injected map and handing the message data to the command's handle method.
 */
package com.fenvelia.brewsurvey.fcm;

import com.fenvelia.brewsurvey.fcm.commands.Command;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class FCMPushHandler {

  public FCMPushHandler() {
  }

  @Inject
  public Map<String, Provider<Command>> commandProviders;

  public void dispatch(String type, Map<String, String> data) {
    final Provider<Command> commandProvider = commandProviders.get(type);
    // A type with no registered command is ignored without any error.
    if (commandProvider == null || commandProvider.get() == null) {
      return;
    }

    commandProvider.get().handle(data);
  }
}
