/*
 * Wraps ApplicationModule.provideConnectivityObserver as a Factory. get() takes a Context from the
 * held provider and passes it to the static method, which rejects a null result.
 */
package com.fenvelia.brewsurvey.di;

import android.content.Context;

import com.fenvelia.brewsurvey.connectivity.ConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ConnectivityObserverFactory implements Factory<ConnectivityObserver> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ConnectivityObserverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityObserver get() {
    // A Context is fetched on every call and nothing is cached here, so any reuse of one observer
    // has to come from whatever wraps this factory.
    return provideConnectivityObserver(contextProvider.get());
  }

  public static ApplicationModule_ConnectivityObserverFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ConnectivityObserverFactory(contextProvider);
  }

  public static ConnectivityObserver provideConnectivityObserver(Context context) {
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(ApplicationModule.provideConnectivityObserver(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
