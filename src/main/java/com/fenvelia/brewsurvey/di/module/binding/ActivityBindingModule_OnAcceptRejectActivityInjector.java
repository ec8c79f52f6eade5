/*
 * Adds AcceptRejectActivity's subcomponent factory to Dagger's class-keyed map of injector
 * factories. dagger-android looks the map up by the activity's runtime class and builds one
 * subcomponent per injection; this subcomponent installs no modules, so it draws only on its
 * parent's bindings.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.acceptReject.AcceptRejectActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OnAcceptRejectActivityInjector.AcceptRejectActivitySubcomponent.class)
public abstract class ActivityBindingModule_OnAcceptRejectActivityInjector {
  private ActivityBindingModule_OnAcceptRejectActivityInjector() {}

  /**
   * The key must be the exact class being injected; with any other key the lookup finds no factory
   * and injection fails.
   */
  @Binds
  @IntoMap
  @ClassKey(AcceptRejectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AcceptRejectActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link AcceptRejectActivity}
 */
@Subcomponent
public interface AcceptRejectActivitySubcomponent
        extends AndroidInjector<AcceptRejectActivity> {

    /**
     * Dagger calls this factory to build the injector for each AcceptRejectActivity instance it
     * injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AcceptRejectActivity> {

    }

}
}
