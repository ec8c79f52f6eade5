/*
 * Wraps OnBoardingModule.provideOnBoardingPresenter as a Factory. It holds providers for the view,
 * AccountManager and UpdateDataSource. Each get() resolves all three in that order and passes them
 * to the static method. The static method can also be called directly with ready instances, and
 * create() does the same job as the public constructor.
 */
package com.fenvelia.brewsurvey.di.module;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.repository.UpdateDataSource;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_ProvideOnBoardingPresenterFactory implements Factory<OnBoardingContract.Presenter> {
  public final Provider<OnBoardingContract.View> viewProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<UpdateDataSource> updateDataSourceProvider;

  @Override
  public OnBoardingContract.Presenter get() {
    // The arguments are fetched fresh on every call, so each get() builds a separate presenter
    // from whatever the providers return at that moment.
    return provideOnBoardingPresenter(viewProvider.get(), accountManagerProvider.get(), updateDataSourceProvider.get());
  }

  public static OnBoardingModule_ProvideOnBoardingPresenterFactory create(Provider<OnBoardingContract.View> viewProvider, Provider<AccountManager> accountManagerProvider, Provider<UpdateDataSource> updateDataSourceProvider) {
    return new OnBoardingModule_ProvideOnBoardingPresenterFactory(viewProvider, accountManagerProvider, updateDataSourceProvider);
  }

  public static OnBoardingContract.Presenter provideOnBoardingPresenter(OnBoardingContract.View view, AccountManager accountManager, UpdateDataSource updateDataSource) {
    // Throws NullPointerException with this message if the module returns null, because the
    // presenter binding is not @Nullable.
    return Preconditions.checkNotNull(OnBoardingModule.provideOnBoardingPresenter(view, accountManager, updateDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the providers without resolving them; nothing is fetched until get() runs.
   */
  public OnBoardingModule_ProvideOnBoardingPresenterFactory(Provider<OnBoardingContract.View> viewProvider, Provider<AccountManager> accountManagerProvider, Provider<UpdateDataSource> updateDataSourceProvider) {
    this.viewProvider = viewProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.updateDataSourceProvider = updateDataSourceProvider;
  }
}
