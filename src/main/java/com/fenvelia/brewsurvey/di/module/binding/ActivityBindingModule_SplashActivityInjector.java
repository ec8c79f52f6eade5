/*
 * Puts SplashActivity's subcomponent factory into Dagger's class-keyed injector map. On injection,
 * dagger-android builds a new subcomponent for the activity that installs SplashActivityModule,
 * making that module's bindings available to SplashActivity and not to activities bound elsewhere.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.launcher.SplashActivity;
import com.fenvelia.brewsurvey.di.module.SplashActivityModule;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivityInjector {
  private ActivityBindingModule_SplashActivityInjector() {}

  /**
   * The ClassKey ties the map entry to SplashActivity; a missing or wrong key means injection of
   * the activity finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link SplashActivity}
 */
@Subcomponent(modules = SplashActivityModule.class)
public interface SplashActivitySubcomponent
        extends AndroidInjector<SplashActivity> {

    /**
     * Dagger calls this factory to create the injector for each SplashActivity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {

    }

}
}
