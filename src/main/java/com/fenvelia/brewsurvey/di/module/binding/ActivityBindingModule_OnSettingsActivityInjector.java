/*
 * Places SettingsActivity's subcomponent factory in Dagger's class-keyed injector map. When the
 * activity is injected, dagger-android finds this entry by runtime class and builds a new
 * subcomponent with no modules of its own, drawing on the parent component's bindings.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.settings.SettingsActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OnSettingsActivityInjector.SettingsActivitySubcomponent.class)
public abstract class ActivityBindingModule_OnSettingsActivityInjector {
  private ActivityBindingModule_OnSettingsActivityInjector() {}

  /**
   * Only an exact class match finds the entry, so a subclass of SettingsActivity would need its
   * own binding.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link SettingsActivity}
 */
@Subcomponent
public interface SettingsActivitySubcomponent
        extends AndroidInjector<SettingsActivity> {

    /**
     * Dagger calls this factory to create the injector for each SettingsActivity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {

    }

}
}
