/*
 * Base type for one like/dislike row, made of a single radio button. It has slots for the question
 * with its answers, the list adapter and the row's own answer, which the implementing class passes
 * to the radio button binder.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

import me.drakeet.multitype.MultiTypeAdapter;

public abstract class LikeDislikeRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton radioButton;

    public QuestionWithAnswers mQuestionWithAnswers;
    /**
     * The MultiTypeAdapter from the multitype library that the row is shown in; it is handed to
     * bindRadioButton.
     */
    public MultiTypeAdapter mAdapter;
    /**
     * The answer this row stands for; its id becomes the radio button's tag.
     */
    public AcceptableAnswer mAcceptableAnswer;

    public LikeDislikeRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatRadioButton radioButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
}
