/*
 * Registers NetworkChangeReceiver's injector factory in Dagger's class-keyed map. The receiver's
 * onReceive calls super.onReceive, which finds this entry and builds a subcomponent to set
 * jobManager; only after that call is the field non-null, so the receiver checks connectivity and
 * queues its job afterwards.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.connectivity.NetworkChangeReceiver;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastBindingModule_NetworkChangeReceiver.NetworkChangeReceiverSubcomponent.class)
public abstract class BroadcastBindingModule_NetworkChangeReceiver {
  private BroadcastBindingModule_NetworkChangeReceiver() {}

  /**
   * Without this map entry the injection inside super.onReceive finds no factory, and the receiver
   * never gets its JobManager.
   */
  @Binds
  @IntoMap
  @ClassKey(NetworkChangeReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NetworkChangeReceiverSubcomponent.Factory builder);

/**
 *
 * Binds {@link NetworkChangeReceiver} to specific component
 */
@Subcomponent
public interface NetworkChangeReceiverSubcomponent
        extends AndroidInjector<NetworkChangeReceiver> {

    /**
     * Dagger uses this to build the injector for NetworkChangeReceiver whenever the receiver is
     * injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NetworkChangeReceiver> {}

}
}
