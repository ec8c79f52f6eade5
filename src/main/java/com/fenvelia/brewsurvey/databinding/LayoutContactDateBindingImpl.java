/*
 * Binds a contact date question to its edit text. Setters store a variable, set its dirty bit and
 * request a rebind; executeBindings then clears the bits and, if any bit is set, passes all four
 * variables to one date binding call. It also observes the ViewDataBinding passed to setBinding,
 * so a change that binding reports marks bit 0x1 and rebinds the date. Setters, the change
 * callback and the binding pass share the flag word, and it is only touched under the instance
 * lock.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactDateBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public class LayoutContactDateBindingImpl extends LayoutContactDateBinding  {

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

    public LayoutContactDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Gathers the two tagged views, index 0 the root and index 1 the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutContactDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed field slot, which setBinding uses as local field 0.
        super(bindingComponent, root, 1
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
                // The full-rebind bit 0x10 lies inside mask 0x1f, so the next pass rebinds the
                // date.
                mDirtyFlags = 0x10L;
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
        else if (20 == variableId) {
            setBinding((ViewDataBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedbackMap(LinkedHashMap<Long,List<FeedbackAnswer>> FeedbackMap) {
        this.mFeedbackMap = FeedbackMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(UserInputListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setQuestion(SubQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Registers the new binding in observed slot 0 in place of any earlier one before storing it,
     * so only the current binding can mark this one dirty.
     */
    public void setBinding(ViewDataBinding Binding) {
        updateRegistration(0, Binding);
        this.mBinding = Binding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Local field 0 is the binding registered in setBinding; any other id was never registered and
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBinding((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    // a change of the observed binding as a whole (field id 0) marks it dirty
    public final boolean onChangeBinding(ViewDataBinding Binding, int fieldId) {
        // Other field ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a change that arrives mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final LinkedHashMap<Long, List<FeedbackAnswer>> feedbackMap = mFeedbackMap;
        final SubQuestion question = mQuestion;
        final UserInputListener listener = mListener;
        final ViewDataBinding binding = mBinding;
        // Mask 0x1f covers all five bits, so any single change reruns the whole date binding; for
        // example, flags 0x8 from a new listener give 0x8 & 0x1f = 0x8.
        if ((dirtyFlags & 0x1fL) != 0) {
                ContactDateBindingAdapter.bindDate(this.editText, question, feedbackMap, binding, listener);
        }
    }
    // dirty flag bits: 0x1 binding, 0x2 feedbackMap, 0x4 question, 0x8 listener, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
