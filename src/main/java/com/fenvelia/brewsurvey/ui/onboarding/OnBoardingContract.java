/*
 * Pairs a presenter that checks for app updates and loads countries with a view that can show an
 * update.
 */
package com.fenvelia.brewsurvey.ui.onboarding;

import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.mvp.BrewPresenter;

public interface OnBoardingContract {

public interface View extends BrewPresenter.View {

  void showUpdate(AppUpdate update);
}

public interface Presenter {
  void checkForUpdate(boolean silent);

  void loadCountries();
}
}
