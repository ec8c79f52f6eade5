/*
 * Wraps the list held in the field named country; @Keep stops shrinking from removing or renaming
 * it.
 */
package com.fenvelia.brewsurvey.ui.countrycode;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class CountryList {

    private ArrayList<Country> country;

    public ArrayList<Country> getCountries() {
        return country;
    }
}
