/*
 * Sets the service's two public fields, the push manager and the account manager, each by plain
 * assignment of the given reference.
 */
package com.fenvelia.brewsurvey.fcm;

import com.fenvelia.brewsurvey.accounts.AccountManager;

public final class FcmIntentListenerService_MembersInjector {
  public static void injectPushManager(FcmIntentListenerService instance,
      FCMPushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectAccountManager(FcmIntentListenerService instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
