/*
 * Puts AboutFragment's subcomponent factory into Dagger's class-keyed injector map. When the
 * fragment is injected through dagger-android, the entry is found by its runtime class and a new
 * subcomponent with no modules of its own fills its fields from parent bindings.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.settings.about.AboutFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_AboutFragment.AboutFragmentSubcomponent.class)
public abstract class FragmentBindingModule_AboutFragment {
  private FragmentBindingModule_AboutFragment() {}

  /**
   * The key must be AboutFragment's exact class, since lookup uses the runtime class of the
   * instance.
   */
  @Binds
  @IntoMap
  @ClassKey(AboutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutFragmentSubcomponent.Factory builder);

/**
 *
 * Binds {@link AboutFragment} to specific component
 */
@Subcomponent
public interface AboutFragmentSubcomponent
        extends AndroidInjector<AboutFragment> {

    /**
     * Creates the injector that fills AboutFragment's injected fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutFragment> {}

}
}
