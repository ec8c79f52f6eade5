/*
 * Supplies the SessionRequestInterceptor by fetching an AuthTokenManager from its provider and
 * passing it to the module's provideSessionInterceptor, which pairs it with the module's baseUrl.
 */
package com.fenvelia.brewsurvey.rest;

import com.fenvelia.brewsurvey.accounts.auth.AuthTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestApiModule_SessionInterceptorFactory
    implements Factory<SessionRequestInterceptor> {
  public final RestApiModule module;

  public final Provider<AuthTokenManager> authTokenManagerProvider;

  public RestApiModule_SessionInterceptorFactory(
      RestApiModule module, Provider<AuthTokenManager> authTokenManagerProvider) {
    this.module = module;
    this.authTokenManagerProvider = authTokenManagerProvider;
  }

  @Override
  public SessionRequestInterceptor get() {
    // The interceptor's constructor parses baseUrl with HttpUrl.get, so a malformed base URL
    // throws here on get rather than later on a request.
    return proxyProvideSessionInterceptor(module, authTokenManagerProvider.get());
  }

  public static RestApiModule_SessionInterceptorFactory create(
      RestApiModule module, Provider<AuthTokenManager> authTokenManagerProvider) {
    return new RestApiModule_SessionInterceptorFactory(module, authTokenManagerProvider);
  }

  /**
   * A null interceptor from the module ends in a NullPointerException carrying the given message.
   */
  public static SessionRequestInterceptor proxyProvideSessionInterceptor(
      RestApiModule instance, AuthTokenManager authTokenManager) {
    return Preconditions.checkNotNull(
        instance.provideSessionInterceptor(authTokenManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
