/*
 * Writes the presenter straight into OnBoardActivity's field, so that field cannot be private.
 */
package com.fenvelia.brewsurvey.ui.onboarding;

public final class OnBoardActivity_MembersInjector {
  public static void injectPresenter(OnBoardActivity instance, OnBoardingContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
