/*
 * Obtains the sorted country list from a held CountryCodeModule instance. It needs the module
 * object itself, because loadSortedCountries is an instance method that reads assets through the
 * module's Context.
 */
package com.fenvelia.brewsurvey.di.module;

import com.fenvelia.brewsurvey.ui.countrycode.Country;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CountryCodeModule_ProvideCountryCodeListFactory implements Factory<List<Country>> {
    public final CountryCodeModule module;

    public CountryCodeModule_ProvideCountryCodeListFactory(CountryCodeModule module) {
        this.module = module;
    }

    @Override
    public List<Country> get() {
        // Each call rereads, reparses and re-sorts the asset, since the factory stores no result.
        return provideCountryCodeList(module);
    }

    public static CountryCodeModule_ProvideCountryCodeListFactory create(CountryCodeModule module) {
        return new CountryCodeModule_ProvideCountryCodeListFactory(module);
    }

    public static List<Country> provideCountryCodeList(CountryCodeModule instance) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.loadSortedCountries(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
