/*
 * Base type for the like/dislike screen binding, giving access to its RecyclerView and a slot for
 * a QuestionWithAnswers.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public abstract class LikeDislikeFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The implementing class stores this value without scheduling a rebind, and no view reads it.
     */
    public QuestionWithAnswers mQuestionWithAnswers;

    public LikeDislikeFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
