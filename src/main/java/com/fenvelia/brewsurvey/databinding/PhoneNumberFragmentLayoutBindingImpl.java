/*
 * Binds the two phone inputs through PhoneBindingAdapter. setQuestionWithAnswers sets 0x1,
 * setCountry sets 0x2 and invalidateAll sets 0x4. A change to the question, or an invalidate,
 * reruns copy-on-click on the number field, then text restore and input binding on the second
 * field, then the country-code binding. A change to the country alone reruns only the country-code
 * binding. The root is in slot 0, numberEditText in 1 and secondEditText in 2, all found by tag.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.countrycode.Country;

public class PhoneNumberFragmentLayoutBindingImpl extends PhoneNumberFragmentLayoutBinding  {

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

    public PhoneNumberFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers the root and the two edit texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PhoneNumberFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            );
        this.numberEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x7 masks, so the first pass runs every
                // binder.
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
        // Only ids 12 and 5 are accepted; any other id returns false.
        if (12 == variableId) {
            setQuestionWithAnswers((com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers) variable);
        }
        else if (5 == variableId) {
            setCountry((com.fenvelia.brewsurvey.ui.countrycode.Country) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountry(@Nullable Country Country) {
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Copying and clearing under the lock means a setter called during this pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers questionWithAnswers = mQuestionWithAnswers;
        com.fenvelia.brewsurvey.ui.countrycode.Country country = mCountry;

        // For example, setCountry alone gives 0x2; 0x2 & 0x5 is 0, so this block is skipped, while
        // 0x2 & 0x7 is not 0, so bindCountryCode still runs below.
        if ((dirtyFlags & 0x5L) != 0) {

            com.fenvelia.brewsurvey.binder.phone.PhoneBindingAdapter.bindCopyOnClick(this.numberEditText, questionWithAnswers);
            // restoreText runs before bindPhoneInput on the same field, so the stored text is in
            // place before the input binding is set up.
            com.fenvelia.brewsurvey.binder.phone.PhoneBindingAdapter.restoreText(this.secondEditText, questionWithAnswers);


                // bindPhoneInput also receives numberEditText as its third argument.
                com.fenvelia.brewsurvey.binder.phone.PhoneBindingAdapter.bindPhoneInput(this.secondEditText, questionWithAnswers, this.numberEditText);
        }
        if ((dirtyFlags & 0x7L) != 0) {



                // Receives the current country, which is null until setCountry is called.
                com.fenvelia.brewsurvey.binder.phone.PhoneBindingAdapter.bindCountryCode(this.numberEditText, questionWithAnswers, country);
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
        flag 1 (0x2L): country
        flag 2 (0x4L): null
    flag mapping end*/
}
