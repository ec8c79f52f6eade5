/*
 * Plain holder of a question id and a changed flag; both fields are public and each has a getter.
 */
package com.fenvelia.brewsurvey.ui.countrycode;

import androidx.lifecycle.ViewModel;

public class CountryCodeViewModel extends ViewModel {

    public boolean changed;

    public long questionId;

    public long getQuestionId() {
        return questionId;
    }

    public boolean getChanged() {
        return changed;
    }
}
