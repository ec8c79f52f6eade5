/*
 * Abstract base for the rank-question layout. It holds the RecyclerView and the answers variable,
 * and leaves the setter to the subclass.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public abstract class LayoutQuestionRankBinding extends ViewDataBinding {

    // bound views
    @NonNull
    public final RecyclerView recyclerView;

    // variables
    public QuestionWithAnswers answers;

    public LayoutQuestionRankBinding(
            @Nullable Object bindingComponent,
            @NonNull View view,
            int bindingViewsCount,
            @NonNull RecyclerView recyclerView
    ) {
        // The subclass passes 0 for the count and the RecyclerView from slot 1.
        super(bindingComponent, view, bindingViewsCount);

        // set bound views
        this.recyclerView = recyclerView;
    }
}
