/*
 * Builds an AppJobCreator by constructing it and then setting its provider map through
 * AppJobCreator_MembersInjector, with the map fetched from the wrapped provider.
 */
package com.fenvelia.brewsurvey.periodicjob;

import com.evernote.android.job.Job;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class AppJobCreator_Factory implements Factory<AppJobCreator> {
  public final Provider<Map<String, Provider<Job>>> jobProvidersProvider;

  public AppJobCreator_Factory(Provider<Map<String, Provider<Job>>> jobProvidersProvider) {
    this.jobProvidersProvider = jobProvidersProvider;
  }

  @Override
  public AppJobCreator get() {
    AppJobCreator instance = new AppJobCreator();
    // The map provider is queried on every get call, and the field is filled before the instance
    // is returned, so a creator never leaves here with the map unset.
    AppJobCreator_MembersInjector.injectJobProviders(instance, jobProvidersProvider.get());
    return instance;
  }

  public static AppJobCreator_Factory create(
      Provider<Map<String, Provider<Job>>> jobProvidersProvider) {
    return new AppJobCreator_Factory(jobProvidersProvider);
  }
}
