/*
 * Static helpers that place a SkipLogicParser, an AccountManager and a list of Country values into
 * a SurveyFragment.
 */
package com.fenvelia.brewsurvey.ui.survey;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.skiplogic.SkipLogicParser;
import com.fenvelia.brewsurvey.ui.countrycode.Country;

import java.util.List;

/**
 * Sets SurveyFragment's fields directly, so skipLogicParser, accountManager and countriesList must not
 * be private.
 */
public final class SurveyFragment_MembersInjector {
    public static void injectSkipLogicParser(SurveyFragment instance, SkipLogicParser skipLogicParser) {
        instance.skipLogicParser = skipLogicParser;
    }

    public static void injectAccountManager(SurveyFragment instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectCountries(SurveyFragment instance, List<Country> countries) {
        // Only the reference is stored, so later changes to the caller's list are seen through
        // countriesList.
        instance.countriesList = countries;
    }
}
