/*
 * Abstract base for the contact-text layout. It holds the one MaterialEditText and the three
 * variables the subclass's setters fill before its binding pass reads them.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class LayoutContactTextBinding extends ViewDataBinding {

    // bound views
    @NonNull
    public final MaterialEditText editText;

    // variables
    public SubQuestion subQuestion;
    /**
     * The survey's stored answers, keyed by a Long id, as passed on to the text adapter.
     */
    public LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;
    public UserInputListener listener;

    public LayoutContactTextBinding(
            @Nullable Object bindingComponent,
            @NonNull View view,
            int bindingViewsCount,
            @NonNull MaterialEditText editText
    ) {
        // The subclass passes 0 for the count. The edit text arrives already cast from the mapped
        // views.
        super(bindingComponent, view, bindingViewsCount);

        // set bound views
        this.editText = editText;
    }
}
