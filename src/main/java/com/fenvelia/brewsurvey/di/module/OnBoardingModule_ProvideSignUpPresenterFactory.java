/*
 * Wraps OnBoardingModule.provideSignUpPresenter as a Factory. It holds providers for the sign-up
 * view and the AccountManager, and each get() resolves both and passes them to the module. The
 * static method also accepts ready instances directly.
 */
package com.fenvelia.brewsurvey.di.module;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.ui.onboarding.signup.SignUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_ProvideSignUpPresenterFactory implements Factory<SignUpPresenter> {
  public final Provider<SignUpPresenter.View> viewProvider;

  public final Provider<AccountManager> accountManagerProvider;

  @Override
  public SignUpPresenter get() {
    // The view is resolved before the AccountManager, and a new SignUpPresenter is built on every
    // call because nothing is cached.
    return provideSignUpPresenter(viewProvider.get(), accountManagerProvider.get());
  }

  public static OnBoardingModule_ProvideSignUpPresenterFactory create(Provider<SignUpPresenter.View> viewProvider, Provider<AccountManager> accountManagerProvider) {
    return new OnBoardingModule_ProvideSignUpPresenterFactory(viewProvider, accountManagerProvider);
  }

  public static SignUpPresenter provideSignUpPresenter(SignUpPresenter.View view, AccountManager accountManager) {
    // Throws NullPointerException with this message when the module returns null, because the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(OnBoardingModule.provideSignUpPresenter(view, accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  public OnBoardingModule_ProvideSignUpPresenterFactory(Provider<SignUpPresenter.View> viewProvider, Provider<AccountManager> accountManagerProvider) {
    this.viewProvider = viewProvider;
    this.accountManagerProvider = accountManagerProvider;
  }
}
