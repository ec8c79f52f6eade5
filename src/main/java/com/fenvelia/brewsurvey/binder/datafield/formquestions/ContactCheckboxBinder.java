/*
 * Supplies the multitype adapter with rows for checkbox sub-questions. Each row inflates a
 * data-binding layout and tints its checkbox once, when the row is created. On every bind it
 * passes the sub-question, the answer map and the input listener into the binding. The map and
 * listener are taken from the survey fragment contract when the binder is built, so every row of
 * this type reads and writes the same map.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ContactCheckboxBinder extends ItemViewBinder<SubQuestion, ContactCheckboxBinder.ViewHolder> {

    private LinkedHashMap<Long, List<FeedbackAnswer>> answerMap;
    private UserInputListener inputListener;

    public ContactCheckboxBinder(SurveyFragmentContract surveyFragmentContract) {
        // Only the reference is captured here; if the contract later hands out a different map,
        // these rows keep using this one.
        answerMap = surveyFragmentContract.getAnswers();
        inputListener = surveyFragmentContract;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewDataBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.layout_contact_checkbox, viewGroup, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, SubQuestion item) {
        holder.bind(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ViewDataBinding binding;

        @BindView(R.id.contact_checkbox)
        public AppCompatCheckBox contactCheckbox;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ButterKnife.bind(this, this.binding.getRoot());

            // The tint does not depend on the item, so it is applied once per holder here rather
            // than on each bind.
            CommonSurveyHelper.getInstance().applyCheckBoxTint(contactCheckbox, CommonSurveyHelper.getInstance().getCheckedColorStateList(contactCheckbox.getContext()));
        }

        public void bind(SubQuestion subQuestion) {
            // The numeric ids must match variables declared in the layout. executePendingBindings
            // applies them at once, so a recycled row never shows the previous item's checked
            // state.
            binding.setVariable(14, subQuestion);
            binding.setVariable(7, answerMap);
            binding.setVariable(9, inputListener);
            binding.executePendingBindings();
        }
    }
}
