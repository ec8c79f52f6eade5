/*
 * Static helpers that assign a presenter and an AccountManager directly into a SurveyActivity's
 * fields, which must therefore be visible within this package.
 */
package com.fenvelia.brewsurvey.ui.survey;

import com.fenvelia.brewsurvey.accounts.AccountManager;

public final class SurveyActivity_MembersInjector {

    public static void injectPresenter(SurveyActivity instance,
                                       SurveyActivityPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAccountManager(SurveyActivity instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
