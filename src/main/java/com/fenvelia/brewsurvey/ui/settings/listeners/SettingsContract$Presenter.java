package com.fenvelia.brewsurvey.ui.settings.listeners;

/**
 * Presenter side of the settings contract.
 */

public interface SettingsContract$Presenter {
    /**
     * Starts loading the user details; the results come back through the View callbacks.
     */
    void loadSettings();
}
