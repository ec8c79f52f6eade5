/*
 * Binds the dropdown layout using dirty flags. Bit 0x1 is the question, 0x2 is the composite
 * survey and 0x4 is a full invalidate; this is the reverse of the bit order in the accept/reject
 * binding, so the masks differ. The survey only sets the container's tag, while the question
 * drives the container's click listener and the shown text through DropDownBindingAdapter.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.R;

public class DropdownFragmentLayoutBindingImpl extends DropdownFragmentLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and divider have ids but no expressions, so they take slots 3 and 4, after the
        // root, the container and the text.
        sViewsWithIds.put(R.id.drop_down_image_view, 3);
        sViewsWithIds.put(R.id.horizontal_view, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public DropdownFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DropdownFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.dropDownContainer.setTag(null);
        this.dropDownText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in both masks, 0x5 and 0x6, so a full invalidate refreshes the tag, the
                // listener and the text.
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
        else if (3 == variableId) {
            setCompositeSurvey((com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey) variable);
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
    public void setCompositeSurvey(com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey CompositeSurvey) {
        this.mCompositeSurvey = CompositeSurvey;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            mDirtyFlags = 0;
        }
        com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers questionWithAnswers = mQuestionWithAnswers;
        com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey compositeSurvey = mCompositeSurvey;
        com.fenvelia.brewsurvey.database.entity.Survey compositeSurveySurvey = null;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null composite survey leaves the tag null.
                if (compositeSurvey != null) {
                    // read compositeSurvey.survey
                    compositeSurveySurvey = compositeSurvey.getSurvey();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The container's tag holds the Survey object itself, independent of the click
            // listener bound below.
            this.dropDownContainer.setTag(compositeSurveySurvey);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The listener and the text are rebound together whenever the question changes; a
            // survey change alone leaves them as they are.
            com.fenvelia.brewsurvey.binder.dropdown.DropDownBindingAdapter.bindClickListener(this.dropDownContainer, questionWithAnswers);
            com.fenvelia.brewsurvey.binder.dropdown.DropDownBindingAdapter.bindText(this.dropDownText, questionWithAnswers);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
