/*
 * Adds DashboardFragment's subcomponent factory to Dagger's map of injector factories keyed by
 * class. Each injection of the fragment looks up this entry and builds a fresh subcomponent that
 * installs no modules and relies on its parent's bindings.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.onboarding.DashboardFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_DashboardFragment.DashboardFragmentSubcomponent.class)
public abstract class FragmentBindingModule_DashboardFragment {
  private FragmentBindingModule_DashboardFragment() {}

  /**
   * Only an exact class match finds the entry; a subclass of DashboardFragment would need its own
   * binding.
   */
  @Binds
  @IntoMap
  @ClassKey(DashboardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardFragmentSubcomponent.Factory builder);

/**
 *
 * Binds {@link DashboardFragment} to specific component
 */
@Subcomponent
public interface DashboardFragmentSubcomponent
        extends AndroidInjector<DashboardFragment> {

    /**
     * Dagger calls this factory to create the injector for each DashboardFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardFragment> {}

}
}
