/*
 * Pairs a presenter's single start call with a view offering three navigation targets.
 */
package com.fenvelia.brewsurvey.ui.launcher;

public interface SplashContract {

public interface View {
  void navigateToOnBoarding();

  void navigateToSurveyList();

  void navigateToUserGuide();
}

public interface Presenter {
  void start();
}
}
