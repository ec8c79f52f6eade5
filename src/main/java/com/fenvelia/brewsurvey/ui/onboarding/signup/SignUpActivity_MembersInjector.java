/*
 * Stores the given presenter in the activity's presenter field.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signup;

public final class SignUpActivity_MembersInjector {
  public static void injectPresenter(SignUpActivity instance, SignUpPresenter presenter) {
    instance.presenter = presenter;
  }
}
