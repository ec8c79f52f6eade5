/*
 * Sets the splash activity's account manager field, which must happen before onAfterSuperCreate
 * reads it.
 */
package com.fenvelia.brewsurvey.ui.userguide;

import com.fenvelia.brewsurvey.accounts.AccountManager;

public final class UserGuideSplashActivity_MembersInjector {
  public static void injectAccountManager(UserGuideSplashActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
