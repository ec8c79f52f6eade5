/*
 * Binding for the like/dislike screen that binds no expressions. It locates the root LinearLayout
 * and the RecyclerView and stores a QuestionWithAnswers when one is given. executeBindings only
 * clears the dirty bits. Filling the RecyclerView is done elsewhere.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public class LikeDislikeFragmentLayoutBindingImpl extends LikeDislikeFragmentLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by the rootview id and stored in slot 1.
        sViewsWithIds.put(R.id.rootview, 1);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LikeDislikeFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 covers the root in slot 0 and the RecyclerView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LikeDislikeFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the RecyclerView is found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit keeps hasPendingBindings true until the first pass clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setQuestionWithAnswers((com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionWithAnswers(@Nullable QuestionWithAnswers QuestionWithAnswers) {
        // Stores the value only: no dirty bit, notification or rebind, so setting it changes
        // nothing on screen.
        this.mQuestionWithAnswers = QuestionWithAnswers;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the bits is all a binding pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
