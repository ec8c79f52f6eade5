/*
 * Builds UpdateRepository instances for Dagger from three providers, one per constructor argument.
 * Each get() call asks every provider for a value and returns a new repository, so no instance is
 * kept here. The static create method is the entry point that wires the providers in.
 */
package com.fenvelia.brewsurvey.database.repository;

import android.content.SharedPreferences;

import com.fenvelia.brewsurvey.database.dao.AppUpdateDao;
import com.fenvelia.brewsurvey.rest.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRepository_Factory implements Factory<UpdateRepository> {
  public final Provider<AppUpdateDao> appUpdateDaoProvider;

  public final Provider<RestApi> restApiProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public UpdateRepository_Factory(Provider<AppUpdateDao> appUpdateDaoProvider,
      Provider<RestApi> restApiProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appUpdateDaoProvider = appUpdateDaoProvider;
    this.restApiProvider = restApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UpdateRepository get() {
    // The argument order must match the UpdateRepository constructor: DAO, then REST API, then
    // preferences.
    return new UpdateRepository(appUpdateDaoProvider.get(), restApiProvider.get(), sharedPreferencesProvider.get());
  }

  public static UpdateRepository_Factory create(Provider<AppUpdateDao> appUpdateDaoProvider,
      Provider<RestApi> restApiProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UpdateRepository_Factory(appUpdateDaoProvider, restApiProvider, sharedPreferencesProvider);
  }
}
