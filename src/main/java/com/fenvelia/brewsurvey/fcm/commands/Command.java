/*
 * Single-method contract for handlers that act on a push message's string key-value data.
 */
package com.fenvelia.brewsurvey.fcm.commands;

import java.util.Map;

public interface Command {
    void handle(Map<String, String> data);
}
