/*
 * Gives out a new AuthTokenManager on each get, while create always returns the one shared
 * factory, since the factory holds no state.
 */
package com.fenvelia.brewsurvey.accounts.auth;

import dagger.internal.Factory;

public final class AuthTokenManager_Factory implements Factory<AuthTokenManager> {
  private static final AuthTokenManager_Factory INSTANCE = new AuthTokenManager_Factory();

  @Override
  public AuthTokenManager get() {
    return new AuthTokenManager();
  }

  public static AuthTokenManager_Factory create() {
    return INSTANCE;
  }
}
