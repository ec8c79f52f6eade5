/*
 * Shows each acceptable answer of a multiple-choice question as a checkbox row in the inner list.
 * Rows are inflated through data binding, and ButterKnife also binds the checkbox and edit text
 * from the same root view so the holder can style them. Binding an answer sets the layout's
 * variables and executes them at once. The answer map the rows use reaches
 * MultiChoiceBindingAdapter through this binder's constructor.
 */
package com.fenvelia.brewsurvey.binder.multichoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class MultiChoiceNestedBinder extends ItemViewBinder<AcceptableAnswer,MultiChoiceNestedBinder.ViewHolder> {

    private UserInputListener listener;
    public MultiChoiceBindingAdapter bindingAdapter;

    public MultiChoiceNestedBinder(LinkedHashMap<Long, List<FeedbackAnswer>> answers, UserInputListener listener){
        this.listener = listener;
        // bindingAdapter is an instance field and is still null here, so every new binder creates
        // a MultiChoiceBindingAdapter and with it replaces the static answer map.
        if(bindingAdapter==null){
            bindingAdapter = new MultiChoiceBindingAdapter(answers);
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, AcceptableAnswer item) {
        holder.bindAnswer(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {

        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.checkbox_row_layout,parent,false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.question_checkbox)
        public AppCompatCheckBox checkBox;
        @BindView(R.id.checkbox_other_option)
        public MaterialEditText editText;

        public final Context context;

        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            ButterKnife.bind(this,binding.getRoot());

            // Needs ButterKnife.bind above, since checkBox is null until then.
            context = checkBox.getContext();

            this.binding = binding;

            // Styling is applied once per holder when it is created, not on each bind.
            CommonSurveyHelper.getInstance().applyCheckBoxTint(checkBox, CommonSurveyHelper.getInstance().getCheckedColorStateList(context));
            CommonSurveyHelper.getInstance().styleEditText(editText, context);

        }
        public void bindAnswer(AcceptableAnswer answer){
            // Data binding variable ids of the row layout: answer, edit text, input listener
            binding.setVariable(1, answer);
            binding.setVariable(10, editText);
            binding.setVariable(9,listener);
            // Executing now makes a recycled row show the new answer before it is drawn, instead
            // of a frame later.
            binding.executePendingBindings();
        }
    }

}
