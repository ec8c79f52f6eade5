package com.fenvelia.brewsurvey.ui.onboarding;

public interface OnBoardingContract$Presenter {
  /**
   * The activity passes true on creation and false on resume; the flag is forwarded to
   * getAppUpdate.
   */
  void checkForUpdate(boolean silent);

  void loadCountries();
}
