package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

/** Bindings for the rating-bar question layout. */
public abstract class RatingbarFragmentLayoutBinding extends ViewDataBinding {

    /** The rating bar this binding controls. */
    public final RatingBar ratingBar;

    /** The question and acceptable answers for this rating question. */
    public QuestionWithAnswers questionWithAnswers;

    /** The listener notified of rating input. */
    public UserInputListener userInputListener;

    /**
     * Takes the rating bar already located by the subclass and keeps it final; localFieldCount
     * goes unchanged to ViewDataBinding, and the shown subclass passes zero because it observes no
     * fields.
     */
    public RatingbarFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount, RatingBar ratingBar) {
        super(bindingComponent, root, localFieldCount);
        this.ratingBar = ratingBar;
    }
}
