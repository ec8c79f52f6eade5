package com.fenvelia.brewsurvey.ui.settings.listeners;

import com.fenvelia.brewsurvey.mvp.BrewPresenter;
import com.fenvelia.brewsurvey.ui.settings.SettingDataModel;

import java.util.List;

public interface SettingsContract {

/**
 * View side of the settings contract.
 */

public interface View extends BrewPresenter.View {

    /**
     * Gets the full list of rows; SettingsFragment replaces its current rows with it.
     */
    void showSettings(List<SettingDataModel> settings);

    void showLoading();

    void onError(Throwable e);
}

/**
 * Presenter side of the settings contract.
 */

public interface Presenter {
    /**
     * Starts loading the user details; the results come back through the View callbacks.
     */
    void loadSettings();
}
}
