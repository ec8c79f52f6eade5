/*
 * Binds the numeric-question layout, a ConstraintLayout root with one MaterialEditText, to
 * answers, feedbackAnswers and listener. Each setter stores its value, sets a dirty bit, announces
 * the id and requests a rebind. executeBindings snapshots and clears the bits under the lock, and
 * if any was set it calls NumericBindingAdapter.bindNumericInput with all three current values.
 * invalidateAll in the constructor forces the first call.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.numeric.NumericBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public class LayoutQuestionNumericBindingImpl extends LayoutQuestionNumericBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 answers, 0x2 feedbackAnswers, 0x4 listener and 0x8 full invalidation. The initial
     * -1 becomes 0x8 during construction.
     */
    public long dirtyFlags = -1L;

    public LayoutQuestionNumericBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds)
        );
    }

    public LayoutQuestionNumericBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialEditText) bindings[1]);
        // root layout
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // setup initial values
        this.editText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts ids 12, 7 and 9. Any other id returns false and changes nothing.
        if (12 == variableId) {
            setAnswers((QuestionWithAnswers) variable);
        } else if (7 == variableId) {
            setFeedbackAnswers((LinkedHashMap<Long, List<FeedbackAnswer>>) variable);
        } else if (9 == variableId) {
            setListener((UserInputListener) variable);
        } else {
            return false;
        }

        return true;
    }

    public void setFeedbackAnswers(@Nullable LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers) {
        this.feedbackAnswers = feedbackAnswers;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);

        super.requestRebind();
    }

    public void setListener(@Nullable UserInputListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);

        super.requestRebind();
    }

    /**
     * The bit is set before requestRebind, so the scheduled pass sees the new answers.
     */
    public void setAnswers(@Nullable QuestionWithAnswers answers) {
        this.answers = answers;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);

        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Zeroing inside the same lock keeps a setter that runs during the adapter call from
        // losing its bit.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ///////////////////////////////////
        // region Reading variable values
        ///////////////////////////////////

        final QuestionWithAnswers answers = this.answers;
        final LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers = this.feedbackAnswers;
        final UserInputListener listener = this.listener;

        // endregion

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xf spans all four bits. After setAnswers the flags are 0x1, and 0x1 & 0xf is
            // nonzero, so the adapter runs. Note that its argument order puts feedbackAnswers
            // before answers.
            NumericBindingAdapter.bindNumericInput(editText, feedbackAnswers, answers, listener);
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
            // Assignment replaces pending bits with 0x8, which the mask always includes.
            dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
