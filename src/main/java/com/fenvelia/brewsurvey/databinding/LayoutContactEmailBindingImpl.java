/*
 * Binds a contact email question to one edit text. Each setter stores its variable, sets a dirty
 * bit and requests a rebind; executeBindings clears the bits and, if any was set, passes the three
 * variables to a single email binding call. No variable is observed, so changes made inside the
 * question or the map rebind only after a setter call or invalidateAll. Setters and the binding
 * pass share the flag word, and it is only touched under the instance lock.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactEmailBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public class LayoutContactEmailBindingImpl extends LayoutContactEmailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout, kept so its binding tag can be cleared.
     */
    public final LinearLayout mboundView0;

    public LayoutContactEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Gathers the two tagged views, index 0 the root and index 1 the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutContactEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialEditText) bindings[1]
            );
        this.editText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so the field is bound before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x8 lies inside mask 0xf, which executeBindings tests.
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

    /**
     * Routes by id to a setter; an unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setFeedbackMap((LinkedHashMap<Long, List<FeedbackAnswer>>) variable);
        }
        else if (14 == variableId) {
            setQuestion((SubQuestion) variable);
        }
        else if (9 == variableId) {
            setListener((UserInputListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters raise distinct bits (0x1 map, 0x4 listener, 0x2 question), but all three fall in
     * one mask, so any of them reruns the whole email binding.
     */
    public void setFeedbackMap(LinkedHashMap<Long,List<FeedbackAnswer>> FeedbackMap) {
        this.mFeedbackMap = FeedbackMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(UserInputListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setQuestion(SubQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter call made during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final LinkedHashMap<Long, List<FeedbackAnswer>> feedbackMap = mFeedbackMap;
        final SubQuestion question = mQuestion;
        final UserInputListener listener = mListener;
        if ((dirtyFlags & 0xfL) != 0) {
                // Called with the current values, even when some of them are null.
                ContactEmailBindingAdapter.bindEmail(this.editText, question, feedbackMap, listener);
        }
    }
    // dirty flag bits: 0x1 feedbackMap, 0x2 question, 0x4 listener, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
