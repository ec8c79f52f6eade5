/*
 * Supplies a Gson by calling the module's provideGson on every get; a null result becomes a
 * NullPointerException.
 */
package com.fenvelia.brewsurvey.rest;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestApiModule_GsonFactory implements Factory<Gson> {
  public final RestApiModule module;

  public RestApiModule_GsonFactory(RestApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proxyProvideGson(module);
  }

  /**
   * create only wraps the module, and nothing is built until get is called.
   */
  public static RestApiModule_GsonFactory create(RestApiModule module) {
    return new RestApiModule_GsonFactory(module);
  }

  public static Gson proxyProvideGson(RestApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
