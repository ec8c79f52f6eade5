/*
 * Base type for the note screen binding: a MaterialEditText with slots for a TextBindingAdapter
 * and the QuestionWithAnswers whose text the implementing class binds into it.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.text.TextBindingAdapter;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class NoteFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialEditText editText;

    /**
     * Stored by setTextAdapter, but binding calls TextBindingAdapter's static methods and does not
     * read this instance.
     */
    public TextBindingAdapter mTextAdapter;
    public QuestionWithAnswers mQuestionWithAnswers;

    public NoteFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rengwuxian.materialedittext.MaterialEditText editText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
}
