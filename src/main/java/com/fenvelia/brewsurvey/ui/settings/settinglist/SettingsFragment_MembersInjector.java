/*
 * Sets a SettingsFragment's presenter field directly; this must happen before onPrepareFragment
 * asks the presenter to load.
 */
package com.fenvelia.brewsurvey.ui.settings.settinglist;

import com.fenvelia.brewsurvey.ui.settings.listeners.SettingsContract;

public final class SettingsFragment_MembersInjector {
  public static void injectPresenter(SettingsFragment instance, SettingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
