/*
 * Registers the injector factory for UserGuideSplashActivity in Dagger's class-keyed map.
 * dagger-android finds the entry by the activity's runtime class and creates a subcomponent per
 * injection; with no modules installed, all injected fields are satisfied from the parent
 * component.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_UserGuideSplashActivityInjector.UserGuideSplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_UserGuideSplashActivityInjector {
  private ActivityBindingModule_UserGuideSplashActivityInjector() {}

  /**
   * This abstract method is never called; Dagger reads its annotations to add the factory to the
   * injector map under UserGuideSplashActivity's class.
   */
  @Binds
  @IntoMap
  @ClassKey(UserGuideSplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserGuideSplashActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link UserGuideSplashActivity}
 */
@Subcomponent
public interface UserGuideSplashActivitySubcomponent
        extends AndroidInjector<UserGuideSplashActivity> {

    /**
     * Builds the injector for UserGuideSplashActivity; the type argument must match the activity
     * being bound.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserGuideSplashActivity> {

    }

}
}
