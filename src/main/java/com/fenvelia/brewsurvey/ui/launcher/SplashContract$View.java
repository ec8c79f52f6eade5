package com.fenvelia.brewsurvey.ui.launcher;

/**
 * Every implementation finishes the activity, so call only one per start.
 */
public interface SplashContract$View {
  void navigateToOnBoarding();

  void navigateToSurveyList();

  void navigateToUserGuide();
}
