/*
 * Wraps OnBoardingModule.provideSignInPresenter as a Factory. It holds providers for the sign-in
 * view and the AccountManager, and each get() resolves both and passes them to the module. The
 * static method also accepts ready instances directly.
 */
package com.fenvelia.brewsurvey.di.module;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.ui.onboarding.signin.SignInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_ProvideSignInPresenterFactory implements Factory<SignInPresenter> {
  public final Provider<SignInPresenter.View> viewProvider;

  public final Provider<AccountManager> accountManagerProvider;

  @Override
  public SignInPresenter get() {
    // The view is resolved before the AccountManager, and a new SignInPresenter is built on every
    // call because nothing is cached.
    return provideSignInPresenter(viewProvider.get(), accountManagerProvider.get());
  }

  public static OnBoardingModule_ProvideSignInPresenterFactory create(Provider<SignInPresenter.View> viewProvider, Provider<AccountManager> accountManagerProvider) {
    return new OnBoardingModule_ProvideSignInPresenterFactory(viewProvider, accountManagerProvider);
  }

  public static SignInPresenter provideSignInPresenter(SignInPresenter.View view, AccountManager accountManager) {
    // Throws NullPointerException with this message when the module returns null, because the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(OnBoardingModule.provideSignInPresenter(view, accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  public OnBoardingModule_ProvideSignInPresenterFactory(Provider<SignInPresenter.View> viewProvider, Provider<AccountManager> accountManagerProvider) {
    this.viewProvider = viewProvider;
    this.accountManagerProvider = accountManagerProvider;
  }
}
