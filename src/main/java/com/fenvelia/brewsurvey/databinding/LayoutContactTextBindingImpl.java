/*
 * Binds the contact-text layout, a LinearLayout root holding one MaterialEditText, to subQuestion,
 * feedbackAnswers and listener. Each setter stores its value, sets a dirty bit, announces the id
 * and requests a rebind. executeBindings takes and clears the bits under the lock, and if any bit
 * is set it passes all three current values to ContactTextBindingAdapter.bindTextInput. The
 * constructor ends with invalidateAll, so at least one pass happens.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactTextBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public class LayoutContactTextBindingImpl extends LayoutContactTextBinding {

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
    public final LinearLayout rootLayout;

    /**
     * Bits: 0x1 feedbackAnswers, 0x2 subQuestion, 0x4 listener and 0x8 full invalidation. The
     * initial -1 is replaced with 0x8 by the constructor.
     */
    public long dirtyFlags = -1L;

    public LayoutContactTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds)
        );
    }

    public LayoutContactTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialEditText) bindings[1]);
        // setup initial values
        this.editText.setTag(null);

        // root layout
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only ids 7, 14 and 9. Any other id, for example country (5) or labels (4),
        // returns false with nothing stored.
        if (7 == variableId) {
            setFeedbackAnswers((LinkedHashMap<Long, List<FeedbackAnswer>>) variable);
        } else if (14 == variableId) {
            setSubQuestion((SubQuestion) variable);
        } else if (9 == variableId) {
            setListener((UserInputListener) variable);
        } else {
            return false;
        }

        return true;
    }

    /**
     * The bit is set before requestRebind, so the pass that call schedules sees this change.
     */
    public void setFeedbackAnswers(@Nullable LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers) {
        this.feedbackAnswers = feedbackAnswers;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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

    public void setSubQuestion(@Nullable SubQuestion subQuestion) {
        this.subQuestion = subQuestion;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);

        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under one lock keeps a concurrent setter's bit for the following
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ///////////////////////////////////
        // region Reading variable values
        ///////////////////////////////////

        final LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers = this.feedbackAnswers;
        final SubQuestion subQuestion = this.subQuestion;
        final UserInputListener listener = this.listener;

        // endregion

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xf holds all four bits, so one setter is enough. After setListener the flags are
            // 0x4, and 0x4 & 0xf is 0x4, so the adapter gets the new listener along with the
            // current, possibly null, subQuestion and feedbackAnswers.
            ContactTextBindingAdapter.bindTextInput(editText, subQuestion, feedbackAnswers, listener);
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
            // Assignment drops any pending bits in favour of 0x8, which the mask in
            // executeBindings always contains.
            dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No variable is observed for field changes, so this callback never causes a rebind.
        return false;
    }
}
