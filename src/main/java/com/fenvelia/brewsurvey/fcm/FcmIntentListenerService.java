/*
 * Firebase messaging service that receives pushes and token refreshes. For a message, it injects
 * its fields and forwards any data map that has a job_type to the push manager. For a new token,
 * it saves the token and, if a user is signed in, syncs the device info and waits for that to
 * finish.
 */
package com.fenvelia.brewsurvey.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenvelia.brewsurvey.accounts.AccountManager;

import dagger.android.AndroidInjection;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class FcmIntentListenerService extends FirebaseMessagingService {

  @Inject
  public FCMPushManager pushManager;

  @Inject
  public AccountManager accountManager;

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    Timber.d("New Push received %s", remoteMessage.getData());

    // Fields are injected on every callback, before they are first read. Without this, pushManager
    // would still be null when the first message arrives.
    AndroidInjection.inject(this);

    String jobType = remoteMessage.getData().get("job_type");
    Map<String, String> data = remoteMessage.getData();
    // Messages with no job_type are logged and then dropped; the manager reads the same key again
    // from data.
    if (jobType != null) {
      pushManager.dispatch(data);
    }
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    // Injection must come before accountManager is used, because the field is empty until then.
    AndroidInjection.inject(this);

    accountManager.saveFcmToken(token);

    try {
      if (accountManager.isSignedIn()) {
        // blockingAwait holds this callback until the sync finishes. If the sync fails, the error
        // is thrown here, caught and logged, and the saved token stays in place.
        accountManager.syncDeviceInfo().blockingAwait();
      }
    } catch (Exception e) {
      Timber.e(e, "Debug - FcmIntentListenerService");
    }
  }
}
