/*
 * Supplies rows for date sub-questions. Each row inflates a data-binding layout, styles its date
 * field once, and binds through the base holder's bindSubQuestion. That method sets up the header
 * before bindContent pushes the sub-question, the answer map, the binding and the listener into
 * the layout. The answer map, survey and listener are read from the survey fragment contract once,
 * when the binder is built, and all rows it creates share them.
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
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ContactDateBinder extends ItemViewBinder<SubQuestion, ContactDateBinder.ViewHolder> {

    private final CompositeSurvey compositeSurvey;

    private LinkedHashMap<Long, List<FeedbackAnswer>> answerMap;

    private final UserInputListener inputListener;

    public ContactDateBinder(SurveyFragmentContract surveyFragmentContract) {
        answerMap = surveyFragmentContract.getAnswers();
        compositeSurvey = surveyFragmentContract.getCompositeSurvey();
        inputListener = surveyFragmentContract;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewDataBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.layout_contact_date, viewGroup, false);

        return new ContactDateBinder.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, SubQuestion item) {
        // Calling bindSubQuestion rather than bindContent directly keeps the header filled for
        // each reused row.
        holder.bindSubQuestion(item);
    }

    public class ViewHolder extends BaseSubQuestionViewHolder {

        public final ViewDataBinding binding;

        @BindView(R.id.contact_date)
        public MaterialEditText dateEditText;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ButterKnife.bind(this, this.binding.getRoot());

            BrandManager.getInstance().setEditTextViewParameters(dateEditText, false);
        }

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return compositeSurvey;
        }

        @Override
        public void bindContent(SubQuestion subQuestion) {
            binding.setVariable(14, subQuestion);
            binding.setVariable(7, answerMap);
            // The binding is handed to the layout as a variable of its own.
            // ContactDateBindingAdapter needs a binding to invalidate after a date is saved, so
            // that the field re-reads the answer.
            binding.setVariable(20, binding);
            binding.setVariable(9, inputListener);
            // Applies the variables immediately, so a recycled row doesn't briefly show the
            // previous item's date.
            binding.executePendingBindings();
        }
    }
}
