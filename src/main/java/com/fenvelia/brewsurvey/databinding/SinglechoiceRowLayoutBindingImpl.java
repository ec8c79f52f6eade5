/*
 * Binds one acceptable answer of a single-choice question to a row made of a radio button and a
 * text field. The setters for the question (bit 0x1), list adapter (0x4) and answer (0x8) each set
 * a bit and request a rebind, and invalidateAll sets 0x10. executeBindings reads the answer's id,
 * question id and choice only on an answer change or a full refresh, then writes them into view
 * tags and the radio label. It binds the text field from the question and then hands the answer,
 * both views, the row, the list adapter and the question to bindOption whenever any of those
 * inputs changed.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvelia.brewsurvey.binder.singlechoice.SingleChoiceBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

import me.drakeet.multitype.MultiTypeAdapter;

/** Binding implementation for one single-choice answer row. */
public class SinglechoiceRowLayoutBindingImpl extends SinglechoiceRowLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public SinglechoiceRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps three views by index: 0 row layout, 1 radio button and 2 text field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SinglechoiceRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        this.rowLayout.setTag(null);
        this.editText.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setQuestionWithAnswers((com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers) variable);
        }
        else if (13 == variableId) {
            setSingleChoiceBindingAdapter((com.fenvelia.brewsurvey.binder.singlechoice.SingleChoiceBindingAdapter) variable);
        }
        else if (2 == variableId) {
            setMultiTypeAdapter((me.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else if (1 == variableId) {
            setAcceptableAnswer((com.fenvelia.brewsurvey.database.entity.AcceptableAnswer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAcceptableAnswer(com.fenvelia.brewsurvey.database.entity.AcceptableAnswer AcceptableAnswer) {
        this.acceptableAnswer = AcceptableAnswer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMultiTypeAdapter(me.drakeet.multitype.MultiTypeAdapter MultiTypeAdapter) {
        this.multiTypeAdapter = MultiTypeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setQuestionWithAnswers(com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers QuestionWithAnswers) {
        this.questionWithAnswers = QuestionWithAnswers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setSingleChoiceBindingAdapter(com.fenvelia.brewsurvey.binder.singlechoice.SingleChoiceBindingAdapter SingleChoiceBindingAdapter) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads this field, so
        // a new value alone triggers no view update.
        this.singleChoiceBindingAdapter = SingleChoiceBindingAdapter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionWithAnswers questionWithAnswers = this.questionWithAnswers;
        MultiTypeAdapter multiTypeAdapter = this.multiTypeAdapter;
        AcceptableAnswer acceptableAnswer = this.acceptableAnswer;
        // These defaults are used when the answer is null: both ids are 0 and the choice is null.
        long acceptableAnswerId = 0;
        long acceptableAnswerQuestionId = 0;
        java.lang.String acceptableAnswerChoice = null;

        // The 0x1d test is implied by the 0x18 test, so the answer is read only on an answer
        // change or a full refresh. A null answer keeps the defaults.
        if ((dirtyFlags & 0x1dL) != 0 && (dirtyFlags & 0x18L) != 0 && acceptableAnswer != null) {
                acceptableAnswerId = acceptableAnswer.getId();
                acceptableAnswerQuestionId = acceptableAnswer.getQuestionId();
                acceptableAnswerChoice = acceptableAnswer.getChoice();
        }

        if ((dirtyFlags & 0x18L) != 0) {
                // The text field's tag holds the answer object, while the radio button's tag holds
                // the answer id boxed as a Long. For example, a null answer gives the radio button
                // the tag 0L and a null label.
                editText.setTag(acceptableAnswer);
                SingleChoiceBindingAdapter.bindOtherTextState(this.editText, acceptableAnswerQuestionId);
                this.radioButton.setTag(acceptableAnswerId);
                TextViewBindingAdapter.setText(this.radioButton, acceptableAnswerChoice);
        }
        // This step depends only on the question (0x11), so changing the answer or list adapter
        // alone does not rebind the text field this way.
        if ((dirtyFlags & 0x11L) != 0) {
                SingleChoiceBindingAdapter.bindOtherText(this.editText, questionWithAnswers);
        }
        // The 0x1d mask joins the question, list adapter, answer and full-refresh bits, so
        // bindOption runs after any of those changes and always after the tag and label steps
        // above.
        if ((dirtyFlags & 0x1dL) != 0) {
                SingleChoiceBindingAdapter.bindOption(this.radioButton, acceptableAnswer
                    , editText, multiTypeAdapter, rowLayout, questionWithAnswers
                );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and field changes never
        // mark this binding dirty.
        return false;
    }
}
