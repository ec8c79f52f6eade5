/*
 * Adds AppMigrateReceiver to Dagger's class-keyed map of injector factories, so dagger-android can
 * build a subcomponent and fill the receiver's injected fields each time it is injected. The
 * subcomponent installs no modules and uses parent bindings only.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.migrate.AppMigrateReceiver;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastBindingModule_AppMigrateReceiver.AppMigrateReceiverSubcomponent.class)
public abstract class BroadcastBindingModule_AppMigrateReceiver {
  private BroadcastBindingModule_AppMigrateReceiver() {}

  /**
   * Lookup is by the receiver's exact runtime class, so the key must be AppMigrateReceiver itself.
   */
  @Binds
  @IntoMap
  @ClassKey(AppMigrateReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppMigrateReceiverSubcomponent.Factory builder);

/**
 *
 * Binds {@link AppMigrateReceiver} to specific component
 */
@Subcomponent
public interface AppMigrateReceiverSubcomponent
        extends AndroidInjector<AppMigrateReceiver> {

    /**
     * Creates the injector for AppMigrateReceiver each time the receiver is injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppMigrateReceiver> {}

}
}
