/*
 * Binds a free-text note. When the QuestionWithAnswers is set or the binding is invalidated,
 * executeBindings calls TextBindingAdapter.bindText and then attachListeners on the edit text.
 * Only setQuestionWithAnswers sets a dirty bit (0x1) and requests a rebind; invalidateAll sets
 * 0x4. setTextAdapter only stores its value, so changing the adapter does not trigger a binding
 * pass.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.text.TextBindingAdapter;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public class NoteFragmentLayoutBindingImpl extends NoteFragmentLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public NoteFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 covers the root LinearLayout in slot 0 and the edit text in slot 1; both are found
        // by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NoteFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            );
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, so the first pass binds the text even when no
                // question has been set.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 12 and 17 are accepted; any other id returns false.
        if (12 == variableId) {
            setQuestionWithAnswers((com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers) variable);
        }
        else if (17 == variableId) {
            setTextAdapter((com.fenvelia.brewsurvey.binder.text.TextBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionWithAnswers(@Nullable QuestionWithAnswers QuestionWithAnswers) {
        this.mQuestionWithAnswers = QuestionWithAnswers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setTextAdapter(@Nullable TextBindingAdapter TextAdapter) {
        // No dirty bit, notification or rebind, unlike setQuestionWithAnswers.
        this.mTextAdapter = TextAdapter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers questionWithAnswers = mQuestionWithAnswers;
        // The 0x5 mask matches the question bit 0x1 or the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            // bindText runs before attachListeners, so the text is already in place when the
            // listeners are added; both receive null if no question was set.
            com.fenvelia.brewsurvey.binder.text.TextBindingAdapter.bindText(this.editText, questionWithAnswers);
            com.fenvelia.brewsurvey.binder.text.TextBindingAdapter.attachListeners(this.editText, questionWithAnswers);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Replaced by 0x4 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionWithAnswers
        flag 2 (0x4L): null
    flag mapping end*/
}
