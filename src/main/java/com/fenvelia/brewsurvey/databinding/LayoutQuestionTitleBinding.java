/*
 * Abstract base for the question-title layout. It holds the MediaButton, the title text view and
 * the answers variable, and leaves setAnswers to the subclass.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaButton;

public abstract class LayoutQuestionTitleBinding extends ViewDataBinding {

    // bound views
    @NonNull
    public final MediaButton mediaButton;
    @NonNull
    public final AppCompatTextView titleText;

    // variables
    public QuestionWithAnswers answers;

    public LayoutQuestionTitleBinding(
            @Nullable Object bindingComponent,
            @NonNull View view,
            int bindingViewsCount,
            @NonNull MediaButton mediaButton,
            @NonNull AppCompatTextView titleText
    ) {
        super(bindingComponent, view, bindingViewsCount);

        // set bound views
        this.mediaButton = mediaButton;
        // Both views arrive already cast. Note that the subclass passes slot 2 as the media button
        // and slot 1 as the title.
        this.titleText = titleText;
    }

    /**
     * Abstract, so the subclass decides how a new value reaches the title.
     */
    public abstract void setAnswers(@Nullable QuestionWithAnswers answers);
}
