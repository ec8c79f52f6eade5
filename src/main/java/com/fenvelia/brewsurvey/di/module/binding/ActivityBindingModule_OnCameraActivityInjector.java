/*
 * Puts CameraActivity's subcomponent factory into Dagger's class-keyed injector map, so
 * dagger-android can build a subcomponent for each CameraActivity it injects. No modules are
 * installed, so every injected field must come from the parent component.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.widget.camera.CameraActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OnCameraActivityInjector.CameraActivitySubcomponent.class)
public abstract class ActivityBindingModule_OnCameraActivityInjector {
  private ActivityBindingModule_OnCameraActivityInjector() {}

  /**
   * Lookup goes by the exact runtime class, so the key must be CameraActivity itself rather than a
   * superclass.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link CameraActivity}
 */
@Subcomponent
public interface CameraActivitySubcomponent
        extends AndroidInjector<CameraActivity> {

    /**
     * Dagger uses this factory to create a fresh injector for each CameraActivity it injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraActivity> {

    }

}
}
