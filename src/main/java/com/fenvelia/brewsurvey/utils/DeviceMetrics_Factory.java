/*
 * A Dagger factory for DeviceMetrics. get() pulls a Context and a SharedPreferences from their
 * providers and builds a new DeviceMetrics on every call, keeping no instance. create only wraps
 * the two providers.
 */
package com.fenvelia.brewsurvey.utils;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceMetrics_Factory implements Factory<DeviceMetrics> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> prefsProvider;

  public DeviceMetrics_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DeviceMetrics get() {
    // The providers are read here at call time, not in the constructor.
    return new DeviceMetrics(contextProvider.get(), prefsProvider.get());
  }

  public static DeviceMetrics_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new DeviceMetrics_Factory(contextProvider, prefsProvider);
  }
}
