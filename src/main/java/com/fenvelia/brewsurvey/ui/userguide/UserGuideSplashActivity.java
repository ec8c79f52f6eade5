/*
 * Offers a choice between walking through the guide and going straight to the survey list. On
 * creation it records that onboarding should resume at the user guide. The layout comes from
 * getLayoutResId, and the two click handlers are bound to views in it. The injected account
 * manager must be set before onAfterSuperCreate runs.
 */
package com.fenvelia.brewsurvey.ui.userguide;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;
import com.fenvelia.brewsurvey.utils.Ui;

public class UserGuideSplashActivity extends BrewBaseActivity {

  @Inject
  public AccountManager accountManager;

  @BindView(R.id.description)
  public TextView description;

  public static void start(Context context) {
    Ui.startActivity(context, UserGuideSplashActivity.class);
  }


  @OnClick(R.id.guide_flow_click)
  public void guideFlow() {
    UserGuideActivity.start(this);
  }


  @OnClick(R.id.start_survey_list_click)
  public void startSurveyList() {
    SurveyListActivity.start(this);
  }

  @Override
  public void onAfterSuperCreate(Bundle savedInstanceState) {
    super.onAfterSuperCreate(savedInstanceState);
    onNavigationReset();

    // Resume at user guide
    accountManager.setOnBoardingState(AccountManager.OnBoardingState.DISPLAY_USER_GUIDE);
  }

  @Override
  public void onContentViewReady(Bundle savedInstanceState) {
    super.onContentViewReady(savedInstanceState);

    Ui.styleText(description);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.user_guide_splash_activity;
  }
}
