/*
 * Binds the picture question screen. When the QuestionWithAnswers is set (bit 0x1) or the binding
 * is invalidated (0x2), executeBindings calls four ImageBindingAdapter methods, for the preview,
 * remove, take photo and retake, and hands each the views it needs. The bindings array has twelve
 * slots: the root and slots 1 to 4 are found by tag, and slots 5 to 11 by the ids below.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

public class PictureQuestionFragmentBindingImpl extends PictureQuestionFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 5 to 11; views found this way get no tag cleared in the
        // constructor.
        sViewsWithIds.put(R.id.retake_remove_parent, 5);
        sViewsWithIds.put(R.id.photo_icon, 6);
        sViewsWithIds.put(R.id.retake_text, 7);
        sViewsWithIds.put(R.id.delete_icon, 8);
        sViewsWithIds.put(R.id.remove_text, 9);
        sViewsWithIds.put(R.id.take_photo_icon, 10);
        sViewsWithIds.put(R.id.take_text, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PictureQuestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 covers the root, the four tagged views and the seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PictureQuestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imageView is in slot 1, photoLayout in 2, retakeLayout in 3 and takeLayout in 4; the
        // rest come from the id map.
        super(bindingComponent, root, 0
            , (com.fenvelia.brewsurvey.sdk.utils.ScaleImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Tags are cleared only on the root and the four views found by tag.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retakeLayout.setTag(null);
        this.photoLayout.setTag(null);
        this.takeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass runs all four binders even when
                // no question has been set.
                mDirtyFlags = 0x2L;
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
        // Only id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setQuestionWithAnswers((com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        // Either bit runs all four binders; a null question is passed to them as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            // The preview is bound first, so its state is set before any click handler is
            // attached.
            com.fenvelia.brewsurvey.binder.imageupload.ImageBindingAdapter.bindPreview(this.imageView, this.retakeRemoveParent, this.takeLayout, questionWithAnswers);
            com.fenvelia.brewsurvey.binder.imageupload.ImageBindingAdapter.bindRemoveClick(this.retakeLayout, this.takeLayout, questionWithAnswers, this.imageView, this.retakeRemoveParent);
            com.fenvelia.brewsurvey.binder.imageupload.ImageBindingAdapter.bindTakePhotoClick(this.photoLayout, this.imageView, questionWithAnswers);
            // The retake handler goes on takeLayout, while the take-photo handler above goes on
            // photoLayout.
            com.fenvelia.brewsurvey.binder.imageupload.ImageBindingAdapter.bindRetakeClick(this.takeLayout, this.imageView, questionWithAnswers);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionWithAnswers
        flag 1 (0x2L): null
    flag mapping end*/
}
