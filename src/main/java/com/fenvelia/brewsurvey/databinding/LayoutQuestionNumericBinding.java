/*
 * Abstract base for the numeric-question layout. It holds one MaterialEditText and the three
 * variables that the subclass's binding pass hands to the numeric adapter.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class LayoutQuestionNumericBinding extends ViewDataBinding {

    // bound views
    @NonNull
    public final MaterialEditText editText;

    // variables
    public QuestionWithAnswers answers;
    /**
     * Stored answers keyed by a Long id, shared in shape with the contact layouts.
     */
    public LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;
    public UserInputListener listener;

    public LayoutQuestionNumericBinding(
            @Nullable Object bindingComponent,
            @NonNull View view,
            int bindingViewsCount,
            @NonNull MaterialEditText editText
    ) {
        // The subclass passes 0 for the count, along with the edit text from slot 1.
        super(bindingComponent, view, bindingViewsCount);

        // set bound views
        this.editText = editText;
    }
}
