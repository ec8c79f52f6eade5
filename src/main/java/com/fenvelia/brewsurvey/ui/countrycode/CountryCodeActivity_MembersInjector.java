/*
 * Assigns the country list into the activity's countries field, which setupSelection and
 * setupRecyclerView read.
 */
package com.fenvelia.brewsurvey.ui.countrycode;

import java.util.List;

public final class CountryCodeActivity_MembersInjector {
  public static void injectCountries(CountryCodeActivity instance, List<Country> countries) {
    instance.countries = countries;
  }
}
