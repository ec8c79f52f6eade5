/*
 * Base type for the sub-question title binding; it holds the title text view and the current
 * SubQuestion and leaves setSubQuestion to the implementing class.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.SubQuestion;

public abstract class LayoutSubQuestionTitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Holds the last value passed to setSubQuestion; executeBindings reads it from here.
     */
    public SubQuestion mSubQuestion;

    public LayoutSubQuestionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setSubQuestion(@Nullable SubQuestion SubQuestion);
}
