/*
 * Binds a rank row to an answer and a selected flag: it puts the answer's choice in the label
 * view, gives the root a ranked background, and sets the rank text, number and check image. Each
 * setter stores its value, sets its own dirty bit (0x1 for selected, 0x2 for answer) and requests
 * a rebind. invalidateAll sets 0x4 instead, which forces every view to refresh. executeBindings
 * takes a copy of the bits, clears them under the lock, and updates only the views whose inputs
 * changed. The views come from the five-slot array that mapBindings fills.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.R;

public class LayoutRankRowBindingImpl extends LayoutRankRowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The rank indicator is found by its id and stored in slot 4, the slot passed to the
        // superclass as the ConstraintLayout; no expression is bound to it.
        sViewsWithIds.put(R.id.rank_indicator, 4);
    }
    public final android.widget.RelativeLayout mboundView0;

    public LayoutRankRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count and matches indices 0 to 4 read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutRankRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.mboundView0.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first binding pass fills every view even if no variable has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 passes both the 0x7 and 0x6 masks in
                // executeBindings.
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
        // Only ids 8 and 1 are accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAnswer((com.fenvelia.brewsurvey.database.entity.AcceptableAnswer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(@Nullable com.fenvelia.brewsurvey.database.entity.AcceptableAnswer Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // bits, so the change is not lost between two passes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears in one locked step; a setter called during the pass sets a fresh
            // bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String answerChoice = null;
        java.lang.Boolean selected = mSelected;
        com.fenvelia.brewsurvey.database.entity.AcceptableAnswer answer = mAnswer;
        boolean selectedGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read selected.getValue()
                    selectedGetValue = ViewDataBinding.safeUnbox(selected);
                // The choice is read only when the answer or invalidate bit is set; a null answer
                // leaves answerChoice null.
                if((dirtyFlags & 0x6L) != 0) {
                    if (answer != null) {
                        // read answer.choice
                        answerChoice = answer.getChoice();
                    }
                }
        }
        // For example, setSelected(true) alone gives 0x1; 0x1 & 0x6 is 0, so the label text and
        // background are skipped, but 0x1 & 0x7 is not 0, so the three rank binders below run
        // again.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, answerChoice);
            com.fenvelia.brewsurvey.binder.ranking.RankQuestionBindingAdapter.setRankedBackground(this.mboundView0, answer);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When both blocks run, this call acts on labelView after setText has put the choice
            // there.
            com.fenvelia.brewsurvey.binder.ranking.RankQuestionBindingAdapter.bindRankText(this.labelView, answer, selectedGetValue);
            com.fenvelia.brewsurvey.binder.ranking.RankQuestionBindingAdapter.bindRankNumber(this.valueView, answer, selectedGetValue);
            com.fenvelia.brewsurvey.binder.ranking.RankQuestionBindingAdapter.bindRankImage(this.checkIcon, answer, selectedGetValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The all-ones starting value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): answer
        flag 2 (0x4L): null
    flag mapping end*/
}
