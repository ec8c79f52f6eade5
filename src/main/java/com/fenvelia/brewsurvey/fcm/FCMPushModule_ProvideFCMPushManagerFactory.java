/*
 * Dagger factory for the push manager. It asks the handler provider for a handler, which builds a
 * new one through the handler factory, then passes it to the module's createPushManager.
 */
package com.fenvelia.brewsurvey.fcm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FCMPushModule_ProvideFCMPushManagerFactory implements Factory<FCMPushManager> {
  public final FCMPushModule module;

  public final Provider<FCMPushHandler> handlerProvider;

  public FCMPushModule_ProvideFCMPushManagerFactory(FCMPushModule module,
      Provider<FCMPushHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public FCMPushManager get() {
    return proxyProvideFCMPushManager(module, handlerProvider.get());
  }

  public static FCMPushModule_ProvideFCMPushManagerFactory create(FCMPushModule module,
      Provider<FCMPushHandler> handlerProvider) {
    return new FCMPushModule_ProvideFCMPushManagerFactory(module, handlerProvider);
  }

  public static FCMPushManager proxyProvideFCMPushManager(FCMPushModule instance,
      FCMPushHandler pushHandler) {
    // If the module method returns null, this throws with the given message, so callers never
    // receive a null manager.
    return Preconditions.checkNotNull(instance.createPushManager(pushHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
