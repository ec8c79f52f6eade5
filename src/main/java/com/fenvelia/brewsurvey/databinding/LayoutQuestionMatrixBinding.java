/*
 * Abstract base for the matrix-question layout. It holds the TableView and the answers variable,
 * and leaves setAnswers to the subclass.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.TableView;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public abstract class LayoutQuestionMatrixBinding extends ViewDataBinding {

    // bound views
    @NonNull
    public final TableView tableView;

    // variables
    public QuestionWithAnswers answers;

    public LayoutQuestionMatrixBinding(
            @Nullable Object bindingComponent,
            @NonNull View view,
            int bindingViewsCount,
            @NonNull TableView tableView
    ) {
        super(bindingComponent, view, bindingViewsCount);

        // set bound views
        this.tableView = tableView;
    }

    /**
     * Abstract, so the subclass decides whether a new value marks anything dirty.
     */
    public abstract void setAnswers(@Nullable QuestionWithAnswers answers);
}
