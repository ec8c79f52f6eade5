/*
 * Callbacks a settings fragment uses to set its host's title and open the contact or about
 * screens.
 */
package com.fenvelia.brewsurvey.ui.settings.listeners;

public interface SettingActivityHost {
    void setTitle(String title);
    void openContact();
    void openAbout();
}
