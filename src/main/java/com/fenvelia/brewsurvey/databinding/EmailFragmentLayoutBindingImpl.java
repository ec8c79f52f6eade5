/*
 * Binds the email layout's single input to a question using the dirty-flag pattern with only two
 * bits: 0x1 for the question and 0x2 for a full invalidate. Any change runs both
 * EmailBindingAdapter calls on the input, so its listeners and text are refreshed together.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EmailFragmentLayoutBindingImpl extends EmailFragmentLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are bound, with the root at slot 0 and the input at slot 1, so no id map is
        // needed and the array size is 2.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public EmailFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EmailFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            );
        this.emailInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within mask 0x3, so the constructor's invalidate makes the first pass
                // bind the input.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setQuestionWithAnswers((com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionWithAnswers(com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers QuestionWithAnswers) {
        this.mQuestionWithAnswers = QuestionWithAnswers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers questionWithAnswers = mQuestionWithAnswers;

        if ((dirtyFlags & 0x3L) != 0) {
            // This runs on each question change and on a full invalidate, passing null when no
            // question is set.
            com.fenvelia.brewsurvey.binder.email.EmailBindingAdapter.attachListeners(this.emailInput, questionWithAnswers);
            com.fenvelia.brewsurvey.binder.email.EmailBindingAdapter.bindText(this.emailInput, questionWithAnswers);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
