/*
 * Registers ExploreSurveyActivity's injector factory under its class key in Dagger's map.
 * dagger-android fetches the factory by the activity's runtime class and creates a subcomponent
 * for each injection; with no modules installed, the activity's injected fields come from parent
 * bindings only.
 */
package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OnExploreSurveyActivityInjector.ExploreSurveyActivitySubcomponent.class)
public abstract class ActivityBindingModule_OnExploreSurveyActivityInjector {
  private ActivityBindingModule_OnExploreSurveyActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ExploreSurveyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExploreSurveyActivitySubcomponent.Factory builder);

/**
 * Subcomponent of {@link ExploreSurveyActivity}
 */
@Subcomponent
public interface ExploreSurveyActivitySubcomponent
        extends AndroidInjector<ExploreSurveyActivity> {

    /**
     * Builds the injector for ExploreSurveyActivity; the type argument must match the activity
     * being bound.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExploreSurveyActivity> {

    }

}
}
