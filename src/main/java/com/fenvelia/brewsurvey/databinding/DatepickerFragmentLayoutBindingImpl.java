/*
 * Binds the date question layout to its question and adapter using dirty flags. Bit 0x1 is the
 * question, 0x2 is the adapter and 0x4 is a full invalidate. The date text depends only on the
 * question, while the picker container is rebound through DatePickerBindingAdapter when either
 * variable changes.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.R;

public class DatepickerFragmentLayoutBindingImpl extends DatepickerFragmentLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and divider have ids but no expressions, so they take slots 3 and 4, after the
        // root and the two bound views.
        sViewsWithIds.put(R.id.date_picker_image_view, 3);
        sViewsWithIds.put(R.id.horizontal_view, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public DatepickerFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DatepickerFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.dateText.setTag(null);
        this.pickerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, 0x5 and 0x7, so a full invalidate runs both adapter
                // calls.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setQuestionWithAnswers((com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers) variable);
        }
        else if (2 == variableId) {
            setAdapter((me.drakeet.multitype.MultiTypeAdapter) variable);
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
    public void setAdapter(me.drakeet.multitype.MultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // The flags are zeroed under the lock before binding, so a setter running during the
            // pass triggers another pass.
            mDirtyFlags = 0;
        }
        com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers questionWithAnswers = mQuestionWithAnswers;
        me.drakeet.multitype.MultiTypeAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x5L) != 0) {
            // An adapter change alone (0x2) does not reach this call, because the date text does
            // not take the adapter.
            com.fenvelia.brewsurvey.binder.datepicker.DatePickerBindingAdapter.bindDateText(this.dateText, questionWithAnswers);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x7 covers every bit, so any change rebinds the picker with the current question and
            // adapter, even if either is null.
            com.fenvelia.brewsurvey.binder.datepicker.DatePickerBindingAdapter.bindDatePicker(this.pickerLayout, questionWithAnswers, adapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
