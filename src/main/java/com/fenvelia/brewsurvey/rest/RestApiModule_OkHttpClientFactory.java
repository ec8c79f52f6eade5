/*
 * Supplies an OkHttpClient by fetching a session interceptor and a logging interceptor from their
 * providers and handing both to the module's provideOkHttpClient. Nothing is cached here, so each
 * get builds a new client from whatever the two providers return, and a null client ends in a
 * NullPointerException.
 */
package com.fenvelia.brewsurvey.rest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RestApiModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  public final RestApiModule module;

  public final Provider<SessionRequestInterceptor> sessionInterceptorProvider;

  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public RestApiModule_OkHttpClientFactory(
      RestApiModule module,
      Provider<SessionRequestInterceptor> sessionInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are fetched session interceptor first, then logging interceptor, matching
    // proxyProvideOkHttpClient's parameter order, not the order the client adds them in.
    return proxyProvideOkHttpClient(
        module, sessionInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  /**
   * create stores the three inputs only, and the providers are not touched until get.
   */
  public static RestApiModule_OkHttpClientFactory create(
      RestApiModule module,
      Provider<SessionRequestInterceptor> sessionInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new RestApiModule_OkHttpClientFactory(
        module, sessionInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      RestApiModule instance,
      SessionRequestInterceptor sessionInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(sessionInterceptor, httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
