/*
 * Supplies rows for email sub-questions. Each row inflates a data-binding layout and styles its
 * email field once, when the row is created. Rows bind through the base holder, which fills the
 * header before bindContent passes the sub-question, the answer map and the input listener into
 * the binding. All three shared values come from the survey fragment contract when the binder is
 * constructed.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ContactEmailBinder extends ItemViewBinder<SubQuestion, ContactEmailBinder.ViewHolder> {

    private final CompositeSurvey compositeSurvey;
    /**
     * Holds a reference to the fragment's answer map, captured once; every row created by this
     * binder reads and writes this same map.
     */
    private LinkedHashMap<Long, List<FeedbackAnswer>> answerMap;
    private UserInputListener inputListener;

    public ContactEmailBinder(SurveyFragmentContract surveyFragmentContract) {
        answerMap = surveyFragmentContract.getAnswers();
        compositeSurvey = surveyFragmentContract.getCompositeSurvey();
        inputListener = surveyFragmentContract;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewDataBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.layout_contact_email, viewGroup, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, SubQuestion item) {
        holder.bindSubQuestion(item);
    }

    public class ViewHolder extends BaseSubQuestionViewHolder {

        public final ViewDataBinding binding;

        @BindView(R.id.contact_email_edittext)
        public MaterialEditText emailEditText;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // ButterKnife.bind runs before the binding field is assigned. This order works because
            // neither the bind nor the styling below reads that field.
            ButterKnife.bind(this, binding.getRoot());
            this.binding = binding;

            CommonSurveyHelper.getInstance().styleDarkEditText(emailEditText, emailEditText.getContext());
        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return compositeSurvey;
        }

        @Override
        public void bindContent(SubQuestion subQuestion) {
            binding.setVariable(14, subQuestion);
            binding.setVariable(7, answerMap);
            // executePendingBindings applies the variables now rather than on the next frame, so a
            // reused row shows the new item's answer straight away.
            binding.setVariable(9, inputListener);
            binding.executePendingBindings();
        }
    }
}
