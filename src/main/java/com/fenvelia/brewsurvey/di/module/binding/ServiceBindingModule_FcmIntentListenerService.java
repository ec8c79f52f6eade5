/*
 * Registers FcmIntentListenerService with dagger.android. The nested subcomponent's factory is
 * bound into the injector-factory map under the service's class, so injecting the service builds
 * that subcomponent. The subcomponent lists no modules, so the service's fields are filled only
 * from bindings of the parent component that installs this module.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.fcm.FcmIntentListenerService;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBindingModule_FcmIntentListenerService.FcmIntentListenerServiceSubcomponent.class)
public abstract class ServiceBindingModule_FcmIntentListenerService {
  private ServiceBindingModule_FcmIntentListenerService() {}

  @Binds
  @IntoMap
  @ClassKey(FcmIntentListenerService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FcmIntentListenerServiceSubcomponent.Factory builder);

/**
 *
 * Binds {@link FcmIntentListenerService} to specific component
 */
@Subcomponent
public interface FcmIntentListenerServiceSubcomponent
        extends AndroidInjector<FcmIntentListenerService> {

    /**
     * Dagger calls this factory to build the injector for FcmIntentListenerService when the
     * service is injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FcmIntentListenerService> {}

}
}
