/*
 * Sets a fragment's accountManager field from a supplied instance; it injects nothing else.
 */
package com.fenvelia.brewsurvey.ui.survey;

import com.fenvelia.brewsurvey.accounts.AccountManager;

public final class SurveyThankYouFragment_MembersInjector {
  public static void injectAccountManager(SurveyThankYouFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
