/*
 * Launch screen that asks its presenter in onCreate where to go and then opens the chosen screen.
 * It finishes itself after each navigation, so it does not stay on the back stack. The presenter
 * field is filled by SplashActivity_MembersInjector and must be set before onCreate reaches
 * presenter.start().
 */
package com.fenvelia.brewsurvey.ui.launcher;

import android.os.Bundle;

import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity;

import dagger.android.support.DaggerAppCompatActivity;

public class SplashActivity extends DaggerAppCompatActivity implements SplashContract.View {

  public SplashContract.Presenter presenter;

  @Override
  public void navigateToSurveyList() {
    SurveyListActivity.start(this);
    finish();
  }

  @Override
  public void navigateToOnBoarding() {
    OnBoardActivity.start(this);
    finish();
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter.start();
  }

  @Override
  public void navigateToUserGuide() {
    UserGuideSplashActivity.start(this);
    finish();
  }
}
