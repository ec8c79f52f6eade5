package com.fenvelia.brewsurvey.ui.settings.listeners;

import com.fenvelia.brewsurvey.mvp.BrewPresenter;
import com.fenvelia.brewsurvey.ui.settings.SettingDataModel;

import java.util.List;

/**
 * View side of the settings contract.
 */

public interface SettingsContract$View extends BrewPresenter.View {

    /**
     * Gets the full list of rows; SettingsFragment replaces its current rows with it.
     */
    void showSettings(List<SettingDataModel> settings);

    void showLoading();

    void onError(Throwable e);
}
