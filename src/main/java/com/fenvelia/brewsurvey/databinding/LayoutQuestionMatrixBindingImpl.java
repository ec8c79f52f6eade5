/*
 * Holds a matrix-question layout, a ConstraintLayout root around a TableView, and one answers
 * variable. setAnswers only stores the value, and executeBindings only clears the dirty flags.
 * After construction nothing on screen changes through this class.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.TableView;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public class LayoutQuestionMatrixBindingImpl extends LayoutQuestionMatrixBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The table is registered by id into slot 1, the slot the constructor casts to TableView.
        // The root takes slot 0.
        viewsWithIds.put(R.id.matrix_table, 1);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, becomes 0x2 after invalidateAll in the constructor, and 0 after the first
     * pass. No setter here changes it.
     */
    public long dirtyFlags = -1L;

    public LayoutQuestionMatrixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds)
        );
    }

    public LayoutQuestionMatrixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (TableView) bindings[1]);
        // root layout
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 12 is accepted. Every other id returns false.
        if (12 == variableId) {
            setAnswers((QuestionWithAnswers) variable);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Stores the value only. There is no dirty bit, notification or rebind, so hasPendingBindings
     * ignores a new value.
     */
    @Override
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
            // The bit only makes hasPendingBindings report true until the next executeBindings
            // clears it.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
