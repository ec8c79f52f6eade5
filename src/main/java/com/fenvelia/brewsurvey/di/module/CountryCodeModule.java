/*
 * Loads a JSON list of countries bundled in the app assets, parses it with Gson into a CountryList
 * and offers the countries sorted by name as a singleton. loadCountryJson reads the raw text
 * through the module's Context. loadSortedCountries parses that text and orders the result.
 */
package com.fenvelia.brewsurvey.di.module;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.countrycode.CountryList;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

@Module
public class CountryCodeModule {
    public final Context context;

    public CountryCodeModule(Context context) {
        this.context = context;
    }

    /**
     * Reads the whole asset into one buffer sized from available() and decodes it as UTF-8; on an
     * IOException it prints the stack trace and returns null.
     */
    public final String loadCountryJson() {
        String countryJson = null;
        try {
            AssetManager assetManager = context.getAssets();
            InputStream ims = assetManager.open("icc/country.json");
            int size = ims.available();
            byte[] buffer = new byte[size];
            ims.read(buffer);
            ims.close();
            countryJson = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return countryJson;
    }

    @Provides
    @Singleton
    public List<Country> loadSortedCountries() {
        Gson gson = new Gson();
        CountryList countryList = gson.fromJson(loadCountryJson(), CountryList.class);
        List<Country> countries = countryList.getCountries();

        // Sorts the parsed list in place by the natural compareTo order of the names.
        // Collections.sort is stable, so equal names keep their order from the JSON. For example,
        // Peru, Chile and Angola come out as Angola, Chile, Peru.
        Collections.sort(countries, (country, t1) ->
                country.getName().compareTo(t1.getName()));
        return countries;
    }
}
