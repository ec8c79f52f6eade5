/*
 * Onboarding start screen with explore, sign-in and sign-up buttons. Sign-in goes through the host
 * activity by fragment ordinal, while explore and sign-up start their own activities. Click wiring
 * comes from DashboardFragment_ViewBinding.
 */
package com.fenvelia.brewsurvey.ui.onboarding;

import android.content.Context;
import android.os.Bundle;

import butterknife.OnClick;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.BrewBaseFragment;
import com.fenvelia.brewsurvey.ui.onboarding.signup.SignUpActivity;
import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;
import com.fenvelia.brewsurvey.sdk.utils.AnalyticsUtils;

public class DashboardFragment extends BrewBaseFragment implements OnBoardActivity.OnBoardingScreen {

  public OnBoardingFragmentHost host;

  public static DashboardFragment newInstance() {
    return new DashboardFragment();
  }

  @Override
  public void setHost(OnBoardingFragmentHost host) {
    this.host = host;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host is taken from the context only when it implements OnBoardingFragmentHost;
    // OnBoardActivity also sets it through setHost, and openSignIn needs it to be non-null.
    if (context instanceof OnBoardingFragmentHost) {
      setHost((OnBoardingFragmentHost) context);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @OnClick(R.id.explore_survey)
  public void onExploreSurvey() {
    ExploreSurveyActivity.start(getContext());
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every onStart, so each return to this screen is tracked again.
    AnalyticsUtils.trackScreen(getActivity(), getString(R.string.str_home_screen), null);
  }

  @OnClick(R.id.sign_in_button)
  public void openSignIn() {
    host.openFragment(OnBoardActivity.FragmentProvider.SIGN_IN_FRAGMENT.ordinal());
  }

  @OnClick(R.id.sign_up_button)
  public void openSignUp() {
    SignUpActivity.start(getContext());
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dashboard_fragment;
  }
}
