/*
 * Produces the RestApi by pulling a Retrofit.Builder from its provider and passing it to the
 * module's provideRestApi, rejecting a null result.
 */
package com.fenvelia.brewsurvey.rest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiModule_BrewRestApiFactory implements Factory<RestApi> {
  public final RestApiModule module;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RestApiModule_BrewRestApiFactory(
      RestApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RestApi get() {
    // This class caches nothing, so each get fetches a builder and calls provideRestApi again.
    return proxyProvideRestApi(module, retrofitBuilderProvider.get());
  }

  public static RestApiModule_BrewRestApiFactory create(
      RestApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RestApiModule_BrewRestApiFactory(module, retrofitBuilderProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
   * module returns null, so no caller receives a null RestApi from here.
   */
  public static RestApi proxyProvideRestApi(RestApiModule instance, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(
        instance.provideRestApi(retrofitBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
