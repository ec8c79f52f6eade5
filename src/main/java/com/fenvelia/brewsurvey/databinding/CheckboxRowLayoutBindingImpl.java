/*
 * Binds one checkbox row to an AcceptableAnswer, a separate MaterialEditText and a
 * UserInputListener using the dirty-flag pattern. The bits are 0x1 for the input text, 0x2 for the
 * listener, 0x4 for the answer and 0x8 for a full invalidate. executeBindings sends each change
 * only to the MultiChoiceBindingAdapter calls that take the changed values as arguments. It also
 * tags both controls with the answer id.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CheckboxRowLayoutBindingImpl extends CheckboxRowLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because all three views are bound; they fill slots 0 to 2.
        sViewsWithIds = null;
    }

    public CheckboxRowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CheckboxRowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.rowLayout.setTag(null);
        this.answerInput.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in each mask below (0xc, 0xe and 0xf), so a full invalidate runs every
                // adapter call.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setInputText((com.rengwuxian.materialedittext.MaterialEditText) variable);
        }
        else if (9 == variableId) {
            setInputListener((com.fenvelia.brewsurvey.ui.survey.UserInputListener) variable);
        }
        else if (1 == variableId) {
            setAcceptableAnswer((com.fenvelia.brewsurvey.database.entity.AcceptableAnswer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputText(com.rengwuxian.materialedittext.MaterialEditText InputText) {
        this.mInputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setInputListener(com.fenvelia.brewsurvey.ui.survey.UserInputListener InputListener) {
        this.mInputListener = InputListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setAcceptableAnswer(com.fenvelia.brewsurvey.database.entity.AcceptableAnswer AcceptableAnswer) {
        this.mAcceptableAnswer = AcceptableAnswer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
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
            // Clearing the flags before any view is touched means changes made during the pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.rengwuxian.materialedittext.MaterialEditText inputText = mInputText;
        java.lang.String acceptableAnswerChoice = null;
        long acceptableAnswerId = 0;
        com.fenvelia.brewsurvey.ui.survey.UserInputListener inputListener = mInputListener;
        com.fenvelia.brewsurvey.database.entity.AcceptableAnswer acceptableAnswer = mAcceptableAnswer;

        if ((dirtyFlags & 0xfL) != 0) {
                // The id and choice are read only when the answer bit or the invalidate bit is
                // set, which is the same condition that guards their use below. With a null answer
                // they stay 0 and null.
                if ((dirtyFlags & 0xcL) != 0 && acceptableAnswer != null) {
                    // read acceptableAnswer.id
                    acceptableAnswerId = acceptableAnswer.getId();
                    // read acceptableAnswer.choice
                    acceptableAnswerChoice = acceptableAnswer.getChoice();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both views get the answer id as a boxed Long tag; a null answer tags them with 0.
            this.answerInput.setTag(acceptableAnswerId);
            com.fenvelia.brewsurvey.binder.multichoice.MultiChoiceBindingAdapter.restoreOtherText(this.answerInput, acceptableAnswer);
            this.checkBox.setTag(acceptableAnswerId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, acceptableAnswerChoice);
            com.fenvelia.brewsurvey.binder.multichoice.MultiChoiceBindingAdapter.restoreCheckState(this.checkBox, acceptableAnswer);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The text watcher is reattached when the answer or the listener changes, because both
            // are passed to it; a change to the input text alone skips it.
            com.fenvelia.brewsurvey.binder.multichoice.MultiChoiceBindingAdapter.addOtherTextWatcher(this.answerInput, acceptableAnswer, inputListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xf covers every bit, so any variable change rebinds the check box with all three
            // current values, null ones included.
            com.fenvelia.brewsurvey.binder.multichoice.MultiChoiceBindingAdapter.bindCheckBox(this.checkBox, acceptableAnswer, inputText, inputListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
