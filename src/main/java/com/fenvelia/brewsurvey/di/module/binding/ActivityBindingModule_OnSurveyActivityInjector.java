/*
 * Adds SurveyActivity's subcomponent factory to Dagger's class-keyed injector map. dagger-android
 * looks up the entry by the activity's runtime class and builds a subcomponent that installs
 * SurveyActivityModule, so that module's bindings are visible only while injecting SurveyActivity.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;
import com.fenvelia.brewsurvey.di.module.SurveyActivityModule;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OnSurveyActivityInjector.SurveyActivitySubcomponent.class)
public abstract class ActivityBindingModule_OnSurveyActivityInjector {
  private ActivityBindingModule_OnSurveyActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SurveyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link SurveyActivity}
 */
@Subcomponent(modules = SurveyActivityModule.class)
public interface SurveyActivitySubcomponent
        extends AndroidInjector<SurveyActivity> {

    /**
     * Dagger uses this factory to build a new injector for each SurveyActivity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyActivity> {

    }

}
}
