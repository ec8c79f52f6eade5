/*
 * Shows a question's title. A RelativeLayout root holds the title text and a MediaButton.
 * setAnswers marks bit 0x1 and requests a rebind. executeBindings reads
 * answers.getQuestion().getMandatoryTitle(), checking for null at each step, and writes the result
 * through TextViewBindingAdapter.setText. The media button is only looked up and handed to the
 * parent class.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.Question;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaButton;

public class LayoutQuestionTitleBindingImpl extends LayoutQuestionTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The media button is found by id into slot 2. Slot 1 is the title text and slot 0 is the
        // root.
        viewsWithIds.put(R.id.media_button, 2);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 answers and 0x2 full invalidation. The initial -1 becomes 0x2 during construction.
     */
    public long dirtyFlags = -1L;

    public LayoutQuestionTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds)
        );
    }

    public LayoutQuestionTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (MediaButton) bindings[2],
                (AppCompatTextView) bindings[1]
        );

        // root layout
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // setup initial values
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers uses id 12, the same as the matrix, numeric and rank layouts.
        if (12 == variableId) {
            setAnswers((QuestionWithAnswers) variable);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setAnswers(@Nullable QuestionWithAnswers answers) {
        this.answers = answers;
        synchronized (this) {
            // The bit is set before requestRebind, so the pass it schedules reads the new answers.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);

        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ///////////////////////////////////
        // region Reading variable values
        ///////////////////////////////////

        final QuestionWithAnswers answers = this.answers;
        // Both stay null when the bits are clear or a link in the chain is null.
        String titleTextAnswersQuestionMandatoryTitle = null;
        Question answersQuestion = null;

        // endregion

        if ((dirtyFlags & 0x3L) != 0L) {
             // If answers is null, or its question is null, the title stays null. Otherwise the
             // question's mandatory title is used.
             if (answers != null) answersQuestion = answers.getQuestion();

             if (answersQuestion != null) titleTextAnswersQuestionMandatoryTitle = answersQuestion.getMandatoryTitle();
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // Runs for flags 0x1 after setAnswers or 0x2 after invalidateAll. A null title is
            // passed through to the text view unchanged.
            TextViewBindingAdapter.setText(titleText, titleTextAnswersQuestionMandatoryTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces pending bits with 0x2, which the 0x3 test always matches.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
