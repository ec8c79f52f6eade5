package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.migrate.AppMigrateReceiver;

import dagger.android.AndroidInjector;

/**
 *
 * Binds {@link AppMigrateReceiver} to specific component
 */
public interface BroadcastBindingModule_AppMigrateReceiver$AppMigrateReceiverSubcomponent
        extends AndroidInjector<AppMigrateReceiver> {

    /**
     * Creates the injector for AppMigrateReceiver each time the receiver is injected.
     */
    interface Factory extends AndroidInjector.Factory<AppMigrateReceiver> {}

}
