/*
 * Wraps SettingsModule.provideSettingsPresenter as a Factory. It holds providers for the settings
 * view and the AccountManager. Each get() resolves both and passes them to the static method,
 * which returns the presenter as the SettingsContract.Presenter interface.
 */
package com.fenvelia.brewsurvey.di.module;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.ui.settings.listeners.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsPresenterFactory implements Factory<SettingsContract.Presenter> {
  public final Provider<SettingsContract.View> viewProvider;

  public final Provider<AccountManager> accountManagerProvider;

  @Override
  public SettingsContract.Presenter get() {
    // The view is fetched before the AccountManager, and every call builds a separate presenter,
    // since this factory stores no instance.
    return provideSettingsPresenter(viewProvider.get(), accountManagerProvider.get());
  }

  public static SettingsModule_ProvideSettingsPresenterFactory create(Provider<SettingsContract.View> viewProvider, Provider<AccountManager> accountManagerProvider) {
    return new SettingsModule_ProvideSettingsPresenterFactory(viewProvider, accountManagerProvider);
  }

  public static SettingsContract.Presenter provideSettingsPresenter(SettingsContract.View view, AccountManager accountManager) {
    // Throws NullPointerException with this message if the module returns null, because the
    // presenter binding is not marked @Nullable.
    return Preconditions.checkNotNull(SettingsModule.provideSettingsPresenter(view, accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SettingsModule_ProvideSettingsPresenterFactory(Provider<SettingsContract.View> viewProvider, Provider<AccountManager> accountManagerProvider) {
    this.viewProvider = viewProvider;
    this.accountManagerProvider = accountManagerProvider;
  }
}
