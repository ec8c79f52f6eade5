/*
 * Turns each phone sub-question into a list row backed by a data-binding layout. The constructor
 * reads the answers, survey, dial-code LiveData, default country and input listener from the
 * contract once, and every holder this binder creates reads those same fields. onBindViewHolder
 * hands the sub-question to the inherited bindSubQuestion, and bindContent sets the five layout
 * variables and runs the bindings at once.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Renders a phone sub-question (dial code and number) below the shared header from
 * BaseSubQuestionViewHolder. Dial codes chosen in the country picker arrive in the contract's text
 * answers, keyed by sub-question id; the default is the contract's country.
 */
public class ContactPhoneBinder extends ItemViewBinder<SubQuestion, ContactPhoneBinder.ViewHolder> {

    private final CompositeSurvey compositeSurvey;
    /**
     * Each row's binding gets this same map object, so an answer saved from one row lands in the
     * map returned by getAnswers and is seen by the other rows.
     */
    private LinkedHashMap<Long, List<FeedbackAnswer>> answerMap;
    /**
     * Held as LiveData, but a row only gets the value it holds at bind time, so a map set on it
     * later reaches a row only when that row is bound again.
     */
    private final MutableLiveData<LinkedHashMap<Long, String>> dialCodes;
    private final Country country;
    private UserInputListener inputListener;

    public ContactPhoneBinder(SurveyFragmentContract surveyFragmentContract) {
        answerMap = surveyFragmentContract.getAnswers();
        compositeSurvey = surveyFragmentContract.getCompositeSurvey();
        dialCodes = surveyFragmentContract.getTextAnswers();
        country = surveyFragmentContract.getCountry();
        inputListener = surveyFragmentContract;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated as a plain ViewDataBinding, so the layout's variables are set by numeric id
        // rather than through typed setters.
        ViewDataBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.layout_contact_phone, viewGroup, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, SubQuestion item) {
        holder.bindSubQuestion(item);
    }

    public class ViewHolder extends BaseSubQuestionViewHolder {

        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return compositeSurvey;
        }

        /**
         * Variable ids of the layout: 14 sub-question, 4 dial codes, 5 default country, 7 answers,
         * 9 listener.
         */
        @Override
        public void bindContent(SubQuestion subQuestion) {
            binding.setVariable(14, subQuestion);
            binding.setVariable(4, dialCodes.getValue());
            binding.setVariable(5, country);
            binding.setVariable(7, answerMap);
            binding.setVariable(9, inputListener);
            // Applies the variables now instead of at the next frame, so a reused holder does not
            // briefly show the previous sub-question's values.
            binding.executePendingBindings();
        }
    }
}
