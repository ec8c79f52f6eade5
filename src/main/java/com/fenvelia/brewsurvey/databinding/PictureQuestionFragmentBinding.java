/*
 * Base type for the picture question binding. It holds the preview image, the take, retake and
 * remove layouts with their icons and labels, and the QuestionWithAnswers slot that the
 * implementing class passes to ImageBindingAdapter. The constructor only stores the view
 * references it is given.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.ScaleImageView;

public abstract class PictureQuestionFragmentBinding extends ViewDataBinding {
    /**
     * Preview image of the sdk's ScaleImageView type; it is passed to bindPreview and to the three
     * click binders.
     */
    @NonNull
    public final ScaleImageView imageView;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView photoIcon;
    /**
     * Passed as the first view to bindRemoveClick.
     */
    @NonNull
    public final LinearLayout retakeLayout;
    @NonNull
    public final AppCompatTextView removeText;
    /**
     * Passed as the first view to bindTakePhotoClick.
     */
    @NonNull
    public final LinearLayout photoLayout;
    /**
     * Found by id; passed to bindPreview and bindRemoveClick along with takeLayout.
     */
    @NonNull
    public final LinearLayout retakeRemoveParent;
    @NonNull
    public final AppCompatTextView retakeText;
    @NonNull
    public final ImageView takePhotoIcon;
    /**
     * Passed to bindPreview, to bindRemoveClick and as the first view to bindRetakeClick.
     */
    @NonNull
    public final LinearLayout takeLayout;
    @NonNull
    public final AppCompatTextView takeText;

    public QuestionWithAnswers mQuestionWithAnswers;

    /**
     * The parameter order matches the slot order that the implementing class casts from its
     * bindings array.
     */
    public PictureQuestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenvelia.brewsurvey.sdk.utils.ScaleImageView imageView
        , android.widget.ImageView deleteIcon
        , android.widget.ImageView photoIcon
        , android.widget.LinearLayout retakeLayout
        , androidx.appcompat.widget.AppCompatTextView removeText
        , android.widget.LinearLayout photoLayout
        , android.widget.LinearLayout retakeRemoveParent
        , androidx.appcompat.widget.AppCompatTextView retakeText
        , android.widget.ImageView takePhotoIcon
        , android.widget.LinearLayout takeLayout
        , androidx.appcompat.widget.AppCompatTextView takeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.deleteIcon = deleteIcon;
        this.photoIcon = photoIcon;
        this.retakeLayout = retakeLayout;
        this.removeText = removeText;
        this.photoLayout = photoLayout;
        this.retakeRemoveParent = retakeRemoveParent;
        this.retakeText = retakeText;
        this.takePhotoIcon = takePhotoIcon;
        this.takeLayout = takeLayout;
        this.takeText = takeText;
    }
}
