/*
 * Adds DropDownActivity to Dagger's class-keyed map of injector factories. Each injection of the
 * activity looks up this entry by runtime class and builds a fresh subcomponent, which installs no
 * modules of its own and so relies entirely on the parent component.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.dropdown.DropDownActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OnDropDownActivityInjector.DropDownActivitySubcomponent.class)
public abstract class ActivityBindingModule_OnDropDownActivityInjector {
  private ActivityBindingModule_OnDropDownActivityInjector() {}

  /**
   * The ClassKey and the factory's type argument must both name DropDownActivity, or the lookup
   * finds no matching injector.
   */
  @Binds
  @IntoMap
  @ClassKey(DropDownActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DropDownActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link DropDownActivity}
 */
@Subcomponent
public interface DropDownActivitySubcomponent
        extends AndroidInjector<DropDownActivity> {

    /**
     * Dagger calls this to create the injector for each DropDownActivity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DropDownActivity> {

    }

}
}
