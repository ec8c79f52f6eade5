/*
 * Supplies an HttpLoggingInterceptor by calling the module's provideLoggingInterceptor each time
 * get runs, with nothing cached here.
 */
package com.fenvelia.brewsurvey.rest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RestApiModule_LoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  public final RestApiModule module;

  public RestApiModule_LoggingInterceptorFactory(RestApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return proxyProvideLoggingInterceptor(module);
  }

  public static RestApiModule_LoggingInterceptorFactory create(RestApiModule module) {
    return new RestApiModule_LoggingInterceptorFactory(module);
  }

  /**
   * A null from the module ends in a NullPointerException with the given message, so a returned
   * interceptor is never null.
   */
  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(RestApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
