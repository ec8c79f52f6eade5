package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.fcm.FcmIntentListenerService;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link FcmIntentListenerService} to specific component
 */
public interface ServiceBindingModule_FcmIntentListenerService$FcmIntentListenerServiceSubcomponent
        extends AndroidInjector<FcmIntentListenerService> {

    /**
     * Dagger calls this factory to build the injector for FcmIntentListenerService when the
     * service is injected.
     */
    interface Factory extends AndroidInjector.Factory<FcmIntentListenerService> {}

}
