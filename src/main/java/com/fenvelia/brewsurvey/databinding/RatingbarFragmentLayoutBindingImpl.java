/*
 * Connects a rating question and an input listener to a RatingBar inside a LinearLayout root. Each
 * setter stores its value, sets its own bit in mDirtyFlags (0x1 for the question, 0x2 for the
 * listener) and requests a rebind, while invalidateAll sets 0x4 to force every step.
 * executeBindings reads and clears the flags under the lock and then runs only the steps whose
 * inputs changed. The first acceptable answer becomes the rating bar's tag and the rating is bound
 * on a question change or a full refresh, while the listener is set up for any pending bit.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.rating.RatingBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.List;

/** Binding implementation for the rating-bar question layout. */
public class RatingbarFragmentLayoutBindingImpl extends RatingbarFragmentLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-refresh bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public RatingbarFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the two views of the layout into an array: index 0 is the LinearLayout root and
        // index 1 is the rating bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RatingbarFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches on the binding variable id, which the matching setter also passes to
        // notifyPropertyChanged. An unknown id leaves both fields unchanged and returns false.
        if (12 == variableId) {
            setQuestionWithAnswers((com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers) variable);
        }
        else if (9 == variableId) {
            setUserInputListener((com.fenvelia.brewsurvey.ui.survey.UserInputListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInputListener(com.fenvelia.brewsurvey.ui.survey.UserInputListener UserInputListener) {
        this.userInputListener = UserInputListener;
        // The lock pairs with the read-and-clear in executeBindings, so a bit set while bindings
        // run is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionWithAnswers questionWithAnswers = this.questionWithAnswers;
        UserInputListener userInputListener = this.userInputListener;
        List<AcceptableAnswer> questionWithAnswersAcceptableAnswerList = null;
        AcceptableAnswer acceptableAnswerListGet0 = null;

        // The 0x7 test is implied by the 0x5 test, so the answer is read only on a question change
        // or a full refresh. A null question or null list leaves the tag value null. A non-null
        // list must hold at least one entry, because get(0) is called without a size check.
        if ((dirtyFlags & 0x7L) != 0 && (dirtyFlags & 0x5L) != 0) {

                if (questionWithAnswers != null) {
                    // read questionWithAnswers.acceptableAnswerList
                    questionWithAnswersAcceptableAnswerList = questionWithAnswers.getAcceptableAnswerList();
                }
                if (questionWithAnswersAcceptableAnswerList != null) {
                    acceptableAnswerListGet0 = questionWithAnswersAcceptableAnswerList.get(0);
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
                this.ratingBar.setTag(acceptableAnswerListGet0);
                RatingBindingAdapter.bindRating(this.ratingBar, questionWithAnswers);
        }
        // Runs for any pending bit. For example, after only setUserInputListener the flags are
        // 0x2: 0x2 & 0x5 is 0, so the tag and rating are left alone, but 0x2 & 0x7 is nonzero, so
        // the listener is set up again with the current question.
        if ((dirtyFlags & 0x7L) != 0) {
                RatingBindingAdapter.setupListener(this.ratingBar, questionWithAnswers, userInputListener);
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
            mDirtyFlags = 0x4L;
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
