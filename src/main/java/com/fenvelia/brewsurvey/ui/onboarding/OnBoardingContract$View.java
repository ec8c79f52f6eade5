package com.fenvelia.brewsurvey.ui.onboarding;

import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.mvp.BrewPresenter;

public interface OnBoardingContract$View extends BrewPresenter.View {

  /**
   * Receives only non-null updates flagged as forced.
   */
  void showUpdate(AppUpdate update);
}
