/*
 * Binds a CompositeSurvey to the landscape thank-you screen, filling the title, description and
 * end-survey button text. The constructors find the views with mapBindings, pass them to
 * ThankYouLayoutBinding, then call invalidateAll to schedule a first pass. setSurvey stores the
 * survey, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those flags under the object lock and writes the texts. The flag word is the only state
 * the setters and the binding pass share, so every write to it is synchronized.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.R;

public class ThankYouLayoutBindingLandImpl extends ThankYouLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array, starting at 4; slots 0 to 3
        // belong to the root and the three views that receive text, which mapBindings finds by
        // their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_logo, 4);
        sViewsWithIds.put(R.id.thank_you_bottom, 5);
        sViewsWithIds.put(R.id.bottom_parent, 6);
        sViewsWithIds.put(R.id.explore_surveys, 7);
        sViewsWithIds.put(R.id.register_or_login, 8);
        sViewsWithIds.put(R.id.dismiss_progress, 9);
    }

    public ThankYouLayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 is the size of the bindings array, slots 0 to 9, one past the highest index
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ThankYouLayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The landscape layout registers no thank_you_parent, so the tenth view argument is null
        // here, while the sw600dp variants pass a ScrollView from slot 4. The local field count of
        // 0 means no observable objects are tracked.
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
        // Clears the layout tags that mapBindings used to locate the four bound views.
        this.endSurveyButton.setTag(null);
        this.descriptionText.setTag(null);
        this.bottomParent.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass fills every text even if no survey has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1, because 0x2 on its own
                // already passes every 0x3 mask in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 15 is the id this layout uses for its survey variable. Any other id returns false to
        // tell the caller the variable does not belong here, and a value of the wrong type fails
        // the cast with ClassCastException.
        if (15 == variableId) {
            setSurvey((com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurvey(com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey Survey) {
        this.compositeSurvey = Survey;
        synchronized(this) {
            // Bit 0x1 alone makes every 0x3-masked block run on the next pass; requestRebind only
            // schedules that pass, so the views keep their old text until then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so a setSurvey that arrives
        // during this pass sets bits that survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String surveyEndScreenButtonString = null;
        java.lang.String surveyEndScreenDescription = null;
        boolean surveyEndScreenButtonAvailable = false;
        java.lang.String surveyEndScreenTitleString = null;
        java.lang.String titleText = null;
        java.lang.String buttonText = null;
        com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey survey = compositeSurvey;
        boolean surveyEndScreenTitleAvailable = false;
        com.fenvelia.brewsurvey.database.entity.Labels.EndScreen surveyEndScreen = null;
        com.fenvelia.brewsurvey.database.entity.Survey surveySurvey = null;
        com.fenvelia.brewsurvey.database.entity.Labels surveySurveyLabels = null;

        // A survey change or full rebind reads the whole chain again. Each step checks for null,
        // so a missing survey, inner survey, labels or end screen leaves the later values null or
        // false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (survey != null) {
                    // read survey.survey
                    surveySurvey = survey.getSurvey();
                }


                if (surveySurvey != null) {
                    // read survey.survey.labels
                    surveySurveyLabels = surveySurvey.getLabels();
                    // read survey.survey.isEndScreenButtonAvailable()
                    surveyEndScreenButtonAvailable = surveySurvey.isEndScreenButtonAvailable();
                    // read survey.survey.isEndScreenTitleAvailable()
                    surveyEndScreenTitleAvailable = surveySurvey.isEndScreenTitleAvailable();
                }
            // Bits 0x20 and 0x8 are added only to this local copy; they record that the button and
            // title strings are needed and gate the reads below.
            if((dirtyFlags & 0x3L) != 0) {
                if(surveyEndScreenButtonAvailable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(surveyEndScreenTitleAvailable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (surveySurveyLabels != null) {
                    // read survey.survey.labels.endScreen
                    surveyEndScreen = surveySurveyLabels.getEndScreen();
                }


                if (surveyEndScreen != null) {
                    // read survey.survey.labels.endScreen.description
                    surveyEndScreenDescription = surveyEndScreen.getDescription();
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {



                if (surveyEndScreen != null) {
                    // read survey.survey.labels.endScreen.button
                    surveyEndScreenButtonString = surveyEndScreen.getButton();
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {



                if (surveyEndScreen != null) {
                    // read survey.survey.labels.endScreen.title
                    surveyEndScreenTitleString = surveyEndScreen.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with a null survey both availability flags stay false, so the title becomes
            // R.string.thankyou_for_feedback, the button R.string.end_survey and the description
            // null. If the title is available but the labels or end screen are null, the title is
            // set to null, not the fallback.
            if(surveyEndScreenTitleAvailable) {
                titleText = surveyEndScreenTitleString;
            }
            else {
                titleText = this.titleText.getResources().getString(R.string.thankyou_for_feedback);
            }
            if(surveyEndScreenButtonAvailable) {
                buttonText = surveyEndScreenButtonString;
            }
            else {
                buttonText = endSurveyButton.getResources().getString(R.string.end_survey);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text, so a repeated pass does not reset an unchanged view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endSurveyButton, buttonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, surveyEndScreenDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
    // dirty flags: 0x1 survey changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
