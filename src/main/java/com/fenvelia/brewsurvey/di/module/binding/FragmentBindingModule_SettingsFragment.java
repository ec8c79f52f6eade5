/*
 * Places SettingsFragment's subcomponent factory in Dagger's class-keyed injector map. On
 * injection, dagger-android builds a new subcomponent for the fragment that installs
 * SettingsModule, so that module's bindings reach SettingsFragment while the separately bound
 * SettingsActivity does not get them.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.settings.settinglist.SettingsFragment;
import com.fenvelia.brewsurvey.di.module.SettingsModule;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_SettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentBindingModule_SettingsFragment {
  private FragmentBindingModule_SettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

/**
 *
 * Binds {@link SettingsFragment} to specific component
 */
@Subcomponent(modules = SettingsModule.class)
public interface SettingsFragmentSubcomponent
        extends AndroidInjector<SettingsFragment> {

    /**
     * Dagger uses this factory to build the injector for each SettingsFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}

}
}
