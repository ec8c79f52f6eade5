/*
 * Dagger factory for LogUtils: each get() builds a new LogUtils from the current context and
 * SharedPreferences providers, and create wraps the two providers in a factory. Instances built
 * over the same preferences read the same stored key.
 */
package com.fenvelia.brewsurvey.utils.logging;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogUtils_Factory implements Factory<LogUtils> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public LogUtils_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LogUtils get() {
    return new LogUtils(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static LogUtils_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LogUtils_Factory(contextProvider, sharedPreferencesProvider);
  }
}
