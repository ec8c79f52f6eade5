/*
 * Base type for the phone number screen binding: a number field and a second field, both
 * MaterialEditText, with slots for the selected Country and the QuestionWithAnswers that the
 * implementing class passes to PhoneBindingAdapter.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class PhoneNumberFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialEditText numberEditText;
    @NonNull
    public final MaterialEditText secondEditText;

    /**
     * Set by setCountry; a new value reruns only the country-code binding on numberEditText.
     */
    public Country mCountry;
    public QuestionWithAnswers mQuestionWithAnswers;

    public PhoneNumberFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rengwuxian.materialedittext.MaterialEditText numberEditText
        , com.rengwuxian.materialedittext.MaterialEditText secondEditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberEditText = numberEditText;
        this.secondEditText = secondEditText;
    }
}
