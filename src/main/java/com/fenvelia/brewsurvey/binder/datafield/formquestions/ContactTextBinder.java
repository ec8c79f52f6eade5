/*
 * Turns each text sub-question into a row backed by the contact text layout. Each holder styles
 * its edit field once when it is created. On each bind it sets the sub-question, answer map and
 * listener as layout variables and executes them at once, so the field matches the sub-question
 * before the row is drawn. The survey reaches the base holder through getCompositeSurvey.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.databinding.LayoutContactTextBinding;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Renders a text sub-question below the shared header from BaseSubQuestionViewHolder.
 */
public class ContactTextBinder extends ItemViewBinder<SubQuestion, ContactTextBinder.ViewHolder> {

    private final CompositeSurvey compositeSurvey;
    private LinkedHashMap<Long, List<FeedbackAnswer>> answerMap;
    private UserInputListener inputListener;

    /**
     * The answers, survey and listener are read once from the contract, and every row shares them.
     */
    public ContactTextBinder(SurveyFragmentContract surveyFragmentContract) {
        answerMap = surveyFragmentContract.getAnswers();
        compositeSurvey = surveyFragmentContract.getCompositeSurvey();
        inputListener = surveyFragmentContract;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Typed binding, so the holder can reach editText directly for styling.
        LayoutContactTextBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.layout_contact_text, viewGroup, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, SubQuestion item) {
        holder.bindSubQuestion(item);
    }

    /**
     * An inner class, so it reads the binder's survey, answers and listener at bind time instead
     * of holding its own copies.
     */
    public class ViewHolder extends BaseSubQuestionViewHolder {

        public final LayoutContactTextBinding binding;

        public ViewHolder(LayoutContactTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Runs once per holder, not once per bind, so a reused holder keeps this style for
            // every sub-question it shows.
            CommonSurveyHelper.getInstance().styleDarkEditText(binding.editText, context);
        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return compositeSurvey;
        }

        @Override
        public void bindContent(SubQuestion subQuestion) {
            // Same ids as ContactPhoneBinder for the sub-question, answers and listener; this
            // layout gets no dial-code or country variables.
            binding.setVariable(14, subQuestion);
            binding.setVariable(7, answerMap);
            binding.setVariable(9, inputListener);
            binding.executePendingBindings();
        }
    }
}
