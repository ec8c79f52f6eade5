/*
 * Holds a rank-question layout, a ConstraintLayout root around a RecyclerView, and one answers
 * variable. setAnswers only stores the value, and executeBindings only clears the dirty flags. No
 * view is updated through this class after construction.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public class LayoutQuestionRankBindingImpl extends LayoutQuestionRankBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The RecyclerView is registered by id into slot 1, matching the cast in the constructor.
        // The root is slot 0.
        viewsWithIds.put(R.id.rank_view, 1);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Goes -1, then 0x2 from invalidateAll in the constructor, then 0 after the first pass. The
     * setter never touches it.
     */
    public long dirtyFlags = -1L;

    public LayoutQuestionRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds)
        );
    }

    public LayoutQuestionRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // root layout
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 12 is accepted. Any other id returns false.
        if (12 == variableId) {
            setAnswers((QuestionWithAnswers) variable);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Stores the value only: no dirty bit, notification or rebind follows.
     */
    public void setAnswers(@Nullable QuestionWithAnswers answers) {
        this.answers = answers;
    }

    @Override
    public void executeBindings() {
        // no view expressions in this layout; only the dirty flags are cleared
        synchronized (this) {
            dirtyFlags = 0;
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
            // The bit only makes hasPendingBindings true until the next pass clears it.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
