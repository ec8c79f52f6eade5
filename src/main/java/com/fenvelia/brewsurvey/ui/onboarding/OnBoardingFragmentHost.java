/*
 * Callbacks that onboarding fragments use to switch screens and report sign-in progress to their
 * activity.
 */
package com.fenvelia.brewsurvey.ui.onboarding;

public interface OnBoardingFragmentHost {
  void openFragment(int fragmentNumber);

  void onSignInFinished();

  void onSignInSucceeded();

  void onSignInStarted();
}
