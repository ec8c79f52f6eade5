/*
 * Binds one radio button per acceptable answer. The answer's id goes into the button's tag, and
 * the answer, adapter and QuestionWithAnswers go to LikeDislikeBindingAdapter.bindRadioButton. The
 * setters set 0x1 for the question, 0x2 for the adapter and 0x4 for the answer, then request a
 * rebind; invalidateAll sets 0x8. executeBindings rewrites the tag only for the answer or
 * invalidate bits, but calls bindRadioButton for any bit. The radio button is the root view.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

import me.drakeet.multitype.MultiTypeAdapter;

public class LikeDislikeRowLayoutBindingImpl extends LikeDislikeRowLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LikeDislikeRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, because the radio button is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LikeDislikeRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[0]
            );
        // This tag is replaced by the answer id on the first binding pass.
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xc and 0xf masks, so the first pass sets the tag and
                // calls the binder.
                mDirtyFlags = 0x8L;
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
        // Only ids 12, 2 and 1 are accepted; any other id returns false.
        if (12 == variableId) {
            setQuestionWithAnswers((com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers) variable);
        }
        else if (2 == variableId) {
            setAdapter((me.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else if (1 == variableId) {
            setAcceptableAnswer((com.fenvelia.brewsurvey.database.entity.AcceptableAnswer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAcceptableAnswer(@Nullable AcceptableAnswer AcceptableAnswer) {
        this.mAcceptableAnswer = AcceptableAnswer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setAdapter(@Nullable MultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setQuestionWithAnswers(@Nullable QuestionWithAnswers QuestionWithAnswers) {
        this.mQuestionWithAnswers = QuestionWithAnswers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers questionWithAnswers = mQuestionWithAnswers;
        me.drakeet.multitype.MultiTypeAdapter adapter = mAdapter;
        com.fenvelia.brewsurvey.database.entity.AcceptableAnswer acceptableAnswer = mAcceptableAnswer;
        // Stays 0 when the answer is null, so the tag then becomes 0L.
        long acceptableAnswerGetId = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                // For example, setAdapter alone gives 0x2; 0x2 & 0xc is 0, so the id is not read
                // and the tag is kept, but 0x2 & 0xf is not 0, so bindRadioButton runs again with
                // the stored answer.
                if ((dirtyFlags & 0xcL) != 0 && acceptableAnswer != null) {
                    // read acceptableAnswer.id
                    acceptableAnswerGetId = acceptableAnswer.getId();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The long id is boxed into a Long so it can be stored as the view's tag.
            this.radioButton.setTag(java.lang.Long.valueOf(acceptableAnswerGetId));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any variable that was never set reaches the binder as null.
            com.fenvelia.brewsurvey.binder.likedislike.LikeDislikeBindingAdapter.bindRadioButton(this.radioButton, acceptableAnswer, adapter, questionWithAnswers);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionWithAnswers
        flag 1 (0x2L): adapter
        flag 2 (0x4L): acceptableAnswer
        flag 3 (0x8L): null
    flag mapping end*/
}
