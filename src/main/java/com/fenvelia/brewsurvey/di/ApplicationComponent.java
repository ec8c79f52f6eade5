/*
 * Declares the app-wide singleton object graph, combining the application module with the REST,
 * database and country-code modules. The Application goes in as a bound instance through the
 * builder. The graph can then inject the App and any BaseJob, including jobs that were created
 * outside the graph.
 */
package com.fenvelia.brewsurvey.di;

import android.app.Application;

import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.database.DatabaseModule;
import com.fenvelia.brewsurvey.di.module.CountryCodeModule;
import com.fenvelia.brewsurvey.rest.RestApiModule;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.BaseJob;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class,
        RestApiModule.class,
        DatabaseModule.class,
        CountryCodeModule.class
})
/*
 *This is for Jobqueue Job to inject the depdency inside the class.
 */

public interface ApplicationComponent extends AndroidInjector<App> {

    void inject(BaseJob baseJob);

    /* To define context initially*/
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder setApplication(Application application);

        ApplicationComponent build();

        Builder setRestApiModule(RestApiModule restApiModule);

        Builder setDatabaseModule(DatabaseModule databaseModule);

        /**
         * CountryCodeModule has only a constructor that takes a Context, so Dagger cannot create
         * it on its own; pass an instance here before calling build().
         */
        Builder setCountryCodeModule(CountryCodeModule countryCodeModule);
    }
}
