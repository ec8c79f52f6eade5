/*
 * Fills the thank-you screen's title, description and end-survey button from a survey's end-screen
 * labels, falling back to string resources for the title and button. setCompositeSurvey sets bit
 * 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings walk from survey to labels to
 * end screen, and each null link leaves the values after it null. Two availability flags on the
 * survey decide, for each label, whether the end-screen text or a resource string is shown. That
 * choice is recorded as extra bits in the local copy of the flags, so the title and button text
 * are read only when they will be used.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.Labels;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;

/** Binding implementation for the thank-you screen and its end-screen labels. */
public class ThankYouLayoutBindingImpl extends ThankYouLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression get fixed indices 4 to 9, so mapBindings
        // can place them in the array; indices 0 to 3 hold the root and the three views with bound
        // text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_logo, 4);
        sViewsWithIds.put(R.id.thank_you_bottom, 5);
        sViewsWithIds.put(R.id.bottom_parent, 6);
        sViewsWithIds.put(R.id.explore_surveys, 7);
        sViewsWithIds.put(R.id.register_or_login, 8);
        sViewsWithIds.put(R.id.dismiss_progress, 9);
    }
    public long mDirtyFlags = -1L;

    public ThankYouLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 root, 1 title, 2 description, 3 end-survey button, and 4 to 9 for the
        // id-only views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ThankYouLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.endSurveyButton.setTag(null);
        this.descriptionText.setTag(null);
        this.bottomParent.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only one variable id is handled; any other id returns false and changes nothing.
        if (15 == variableId) {
            setCompositeSurvey((com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCompositeSurvey(com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey CompositeSurvey) {
        this.compositeSurvey = CompositeSurvey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompositeSurvey compositeSurvey = this.compositeSurvey;
        boolean endScreenButtonAvailable = false;
        boolean endScreenTitleAvailable = false;
        Labels.EndScreen endScreen = null;
        String endScreenDescription = null;
        String endScreenButton = null;
        String endScreenTitle = null;
        String endSurveyButtonLabel = null;
        String titleLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                Survey compositeSurveySurvey = null;
                Labels compositeSurveySurveyLabels = null;

                if (compositeSurvey != null) {
                    // read compositeSurvey.survey
                    compositeSurveySurvey = compositeSurvey.getSurvey();
                }

                if (compositeSurveySurvey != null) {
                    // read compositeSurvey.survey.labels
                    compositeSurveySurveyLabels = compositeSurveySurvey.getLabels();
                    // read compositeSurvey.survey.isEndScreenButtonAvailable
                    endScreenButtonAvailable = compositeSurveySurvey.isEndScreenButtonAvailable();
                    // read compositeSurvey.survey.isEndScreenTitleAvailable
                    endScreenTitleAvailable = compositeSurveySurvey.isEndScreenTitleAvailable();
                }

                // Branch bits: 0x20 means use the end-screen button text and 0x10 the resource;
                // 0x8 means use the end-screen title and 0x4 the resource. They are set only in
                // the local copy, never in mDirtyFlags, so they can only be on when this block has
                // run.
                if (endScreenButtonAvailable) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                if (endScreenTitleAvailable) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }

                if (compositeSurveySurveyLabels != null) {
                    // read compositeSurvey.survey.labels.endScreen
                    endScreen = compositeSurveySurveyLabels.getEndScreen();
                }

                if (endScreen != null) {
                    // read compositeSurvey.survey.labels.endScreen.description
                    endScreenDescription = endScreen.getDescription();
                }
        }
        // The button text is read only on the available branch and only when an end screen exists;
        // otherwise endScreenButton stays null.
        if ((dirtyFlags & 0x20L) != 0 && endScreen != null) {
                // read compositeSurvey.survey.labels.endScreen.button
                endScreenButton = endScreen.getButton();
        }
        if ((dirtyFlags & 0x8L) != 0 && endScreen != null) {
                // read compositeSurvey.survey.labels.endScreen.title
                endScreenTitle = endScreen.getTitle();
        }
        // For example, a survey whose end-screen title is marked available but whose labels are
        // null gives true for endScreenTitleAvailable and a null endScreen, so the title is set to
        // null rather than the resource string. With no survey at all, both flags stay false and
        // both resource strings are used.
        if ((dirtyFlags & 0x3L) != 0) {
                titleLabel = endScreenTitleAvailable ? endScreenTitle : this.titleText.getResources().getString(R.string.thankyou_for_feedback);
                endSurveyButtonLabel = endScreenButtonAvailable ? endScreenButton : this.endSurveyButton.getResources().getString(R.string.end_survey);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.endSurveyButton, endSurveyButtonLabel);
                // The description has no fallback, so a missing end screen sets null on the
                // description text.
                TextViewBindingAdapter.setText(this.descriptionText, endScreenDescription);
                TextViewBindingAdapter.setText(this.titleText, titleLabel);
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
            // Bit 0x2 is the full-refresh bit. Every step tests 0x3, so a refresh and a survey
            // change do the same work.
            mDirtyFlags = 0x2L;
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
