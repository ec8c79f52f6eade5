/*
 * Base for onboarding fragments that keeps the host passed to setHost, which
 * OnBoardActivity.showFragment calls on the shown fragment.
 */
package com.fenvelia.brewsurvey.ui.onboarding;

import com.fenvelia.brewsurvey.ui.BrewBaseFragment;

public abstract class OnBoardingFragment extends BrewBaseFragment implements OnBoardActivity.OnBoardingScreen {

  public OnBoardingFragmentHost host;

  @Override
  public void setHost(OnBoardingFragmentHost host) {
    this.host = host;
  }
}
