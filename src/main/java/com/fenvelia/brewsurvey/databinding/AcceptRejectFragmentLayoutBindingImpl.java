/*
 * Keeps the accept/reject layout in step with its two variables using Android data binding's
 * dirty-flag scheme. A setter stores its variable, sets that variable's bit and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * inputs changed. Bit 0x1 tracks the composite survey, 0x2 tracks the question and 0x4 means
 * everything. Higher bits from 0x8 to 0x40 are set only inside a pass, to record which visibility
 * branch was taken.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.R;

public class AcceptRejectFragmentLayoutBindingImpl extends AcceptRejectFragmentLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the fixed slots 3 and 4. Slots 0 to
        // 2 hold the root and the two bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_description_parent, 3);
        sViewsWithIds.put(R.id.accept_reject_recycler_view, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public AcceptRejectFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4 that the next constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AcceptRejectFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that the layout set on the bound views, so that executeBindings can
        // later put the survey on statusText's tag.
        this.descriptionText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks, 0x5 and 0x6, so a full invalidate refreshes the
                // views of both variables.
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
        // Unknown ids return false, which tells the caller that this layout has no such variable.
        if (3 == variableId) {
            setCompositeSurvey((com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey) variable);
        }
        else if (12 == variableId) {
            setQuestionWithAnswers((com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCompositeSurvey(com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey CompositeSurvey) {
        this.mCompositeSurvey = CompositeSurvey;
        synchronized(this) {
            // Setting the bit before requesting the rebind makes the next pass include the views
            // that read the survey.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setQuestionWithAnswers(com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers QuestionWithAnswers) {
        this.mQuestionWithAnswers = QuestionWithAnswers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets a new bit and causes another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String questionWithAnswersQuestionDescription = null;
        com.fenvelia.brewsurvey.database.entity.Survey compositeSurveySurvey = null;
        com.fenvelia.brewsurvey.database.entity.Question questionWithAnswersQuestion = null;
        int questionWithAnswersQuestionDescriptionNotNullVisibility = 0;
        int questionWithAnswersQuestionDescriptionLengthVisibility = 0;
        int questionWithAnswersQuestionDescriptionLength = 0;
        boolean questionWithAnswersQuestionDescriptionNotNull = false;
        boolean questionWithAnswersQuestionDescriptionLengthPositive = false;
        com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey compositeSurvey = mCompositeSurvey;
        com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers questionWithAnswers = mQuestionWithAnswers;

        // 0x5 is the survey bit or the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {
                if (compositeSurvey != null) {
                    // read compositeSurvey.survey
                    compositeSurveySurvey = compositeSurvey.getSurvey();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (questionWithAnswers != null) {
                    // read questionWithAnswers.question
                    questionWithAnswersQuestion = questionWithAnswers.getQuestion();
                }
                // A null question variable or a null question leaves the description null, which
                // later hides statusText.
                if (questionWithAnswersQuestion != null) {
                    // read questionWithAnswers.question.description
                    questionWithAnswersQuestionDescription = questionWithAnswersQuestion.getDescription();
                }
                // read (questionWithAnswers.question.description) != null
                questionWithAnswersQuestionDescriptionNotNull = (questionWithAnswersQuestionDescription) != null;
            // This bit and the 0x20/0x40 pair below only mark the chosen branch in the local copy
            // of the flags; no later statement tests them.
            if((dirtyFlags & 0x6L) != 0) {
                if(questionWithAnswersQuestionDescriptionNotNull) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

                if (questionWithAnswersQuestionDescription != null) {
                    // read (questionWithAnswers.question.description).length()
                    questionWithAnswersQuestionDescriptionLength = (questionWithAnswersQuestionDescription).length();
                }

                // read (questionWithAnswers.question.description) != null ? View.VISIBLE : View.GONE
                questionWithAnswersQuestionDescriptionNotNullVisibility = ((questionWithAnswersQuestionDescriptionNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read (questionWithAnswers.question.description).length() > 0
                questionWithAnswersQuestionDescriptionLengthPositive = (questionWithAnswersQuestionDescriptionLength) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(questionWithAnswersQuestionDescriptionLengthPositive) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read questionWithAnswers.question.description.length() > 0 ? View.VISIBLE : View.GONE
                questionWithAnswersQuestionDescriptionLengthVisibility = ((questionWithAnswersQuestionDescriptionLengthPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: an empty description "" is non-null, so statusText is VISIBLE, but its length
        // is 0, so descriptionText is GONE. A null description hides both views.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, questionWithAnswersQuestionDescription);
            this.descriptionText.setVisibility(questionWithAnswersQuestionDescriptionLengthVisibility);
            this.statusText.setVisibility(questionWithAnswersQuestionDescriptionNotNullVisibility);
            // This runs on every question change and on a full invalidate, even when
            // questionWithAnswers is null.
            com.fenvelia.brewsurvey.binder.acceptreject.AcceptRejectBindingAdapter.bindClickListener(this.statusText, questionWithAnswers);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The Survey object itself becomes statusText's tag, or null when no composite survey
            // is set.
            this.statusText.setTag(compositeSurveySurvey);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
