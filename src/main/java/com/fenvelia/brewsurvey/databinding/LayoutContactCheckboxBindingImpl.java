/*
 * Binds a contact checkbox question. Each setter stores its variable, sets a dirty bit and
 * requests a rebind, and executeBindings reads and clears the bits to choose the updates. The
 * checkbox text follows only the question. The checkbox state binding takes all three variables
 * and reruns when any of them changes. Setters and the binding pass share the flag word, and it is
 * only touched under the instance lock.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactCheckBoxBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

public class LayoutContactCheckboxBindingImpl extends LayoutContactCheckboxBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout, kept so its binding tag can be cleared.
     */
    public final ConstraintLayout mboundView0;

    /**
     * Gathers the two tagged views, index 0 the root and index 1 the checkbox.
     */
    public LayoutContactCheckboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * No observed fields are registered, so the variables change only through the setters.
     */
    public LayoutContactCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so the view is bound before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x8 lies inside both masks 0xa and 0xf, so the next pass
                // updates both the text and the state.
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
     * Routes by id to a setter; an unknown id returns false and has no side effect.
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
     * Bit 0x1 lies only in mask 0xf, so a new map reruns bindCheckBox but leaves the text alone;
     * for example, 0x1 & 0xa = 0.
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
    /**
     * Bit 0x2 lies in both masks, so a new question resets the text and also rebinds the checkbox.
     */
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
        // Taking and zeroing the flags in one locked step means a setter called during the pass
        // schedules another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Remains null when the question is null, and that null is then handed to the text setter.
        String questionMandatoryTitle = null;
        // localize variables for thread safety
        final LinkedHashMap<Long, List<FeedbackAnswer>> feedbackMap = mFeedbackMap;
        final SubQuestion question = mQuestion;
        final UserInputListener listener = mListener;

        // The title is fetched only when the question bit or the full-rebind bit is set, which
        // matches the condition for writing it below.
        if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0xaL) != 0 && question != null) {
            questionMandatoryTitle = question.getMandatoryTitle();
        }
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.checkBox, questionMandatoryTitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // Called with whatever the variables hold, null ones included.
                ContactCheckBoxBindingAdapter.bindCheckBox(this.checkBox, question, feedbackMap, listener);
        }
    }
    // dirty flag bits: 0x1 feedbackMap, 0x2 question, 0x4 listener, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
