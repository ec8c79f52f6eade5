/*
 * Supplies the settings screen presenter, creating a new SettingsPresenter on each request from
 * the view and AccountManager found in the graph. It is exposed as the SettingsContract.Presenter
 * interface.
 */
package com.fenvelia.brewsurvey.di.module;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.ui.settings.listeners.SettingsContract;
import com.fenvelia.brewsurvey.ui.settings.settinglist.SettingsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SettingsModule {

    @Provides
    public static SettingsContract.Presenter provideSettingsPresenter(SettingsContract.View view,
                                                                      AccountManager accountManager) {
        return new SettingsPresenter(view, accountManager);
    }

}
