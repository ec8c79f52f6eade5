package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.connectivity.NetworkChangeReceiver;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link NetworkChangeReceiver} to specific component
 */
public interface BroadcastBindingModule_NetworkChangeReceiver$NetworkChangeReceiverSubcomponent
        extends AndroidInjector<NetworkChangeReceiver> {

    /**
     * Dagger uses this to build the injector for NetworkChangeReceiver whenever the receiver is
     * injected.
     */
    interface Factory extends AndroidInjector.Factory<NetworkChangeReceiver> {}

}
