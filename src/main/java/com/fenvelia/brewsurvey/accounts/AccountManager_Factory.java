/*
 * Builds an AccountManager on demand from five providers, one for each constructor argument. Each
 * call to get asks every provider again and returns a new AccountManager holding whatever
 * instances those providers give out at that moment. The static create method does the same as
 * calling the constructor.
 */
package com.fenvelia.brewsurvey.accounts;

import android.content.SharedPreferences;

import com.fenvelia.brewsurvey.accounts.auth.AuthTokenManager;
import com.fenvelia.brewsurvey.database.repository.SurveyRepository;
import com.fenvelia.brewsurvey.rest.RestApi;
import com.fenvelia.brewsurvey.utils.DeviceMetrics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManager_Factory implements Factory<AccountManager> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<RestApi> restApiProvider;

  public final Provider<AuthTokenManager> authTokenManagerProvider;

  public final Provider<SurveyRepository> surveyRepositoryProvider;

  public final Provider<DeviceMetrics> deviceMetricsProvider;

  /**
   * Only the providers are stored here and none is called, so nothing is built until get runs.
   */
  public AccountManager_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<RestApi> restApiProvider, Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<DeviceMetrics> deviceMetricsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.restApiProvider = restApiProvider;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.deviceMetricsProvider = deviceMetricsProvider;
  }

  @Override
  public AccountManager get() {
    // The providers are passed in the order the AccountManager constructor takes them:
    // preferences, REST API, auth token manager, survey repository, device metrics.
    return new AccountManager(preferencesProvider.get(), restApiProvider.get(),
        authTokenManagerProvider.get(), surveyRepositoryProvider.get(), deviceMetricsProvider.get());
  }

  /**
   * Exists so callers can build the factory without using the constructor directly; it adds no
   * behaviour of its own.
   */
  public static AccountManager_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<RestApi> restApiProvider, Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<DeviceMetrics> deviceMetricsProvider) {
    return new AccountManager_Factory(preferencesProvider, restApiProvider,
        authTokenManagerProvider, surveyRepositoryProvider, deviceMetricsProvider);
  }
}
