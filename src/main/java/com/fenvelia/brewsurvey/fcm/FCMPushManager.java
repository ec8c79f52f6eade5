/*
 * Reads the push type from the "job_type" entry of the message data, and passes that type together
 * with the full data to the handler.
 */
package com.fenvelia.brewsurvey.fcm;

import java.util.Map;

public class FCMPushManager {

  public final FCMPushHandler handler;

  public FCMPushManager(FCMPushHandler pushManager) {
    handler = pushManager;
  }

  public void dispatch(Map<String, String> data) {
    handler.dispatch(data.get("job_type"), data);
  }
}
