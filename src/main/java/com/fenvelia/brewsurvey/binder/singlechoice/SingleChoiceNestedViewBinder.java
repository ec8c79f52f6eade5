/*
 * Renders each acceptable answer of a single-choice question as a data-bound row. The binder is
 * built per question from the answers map and the input listener, and it creates one
 * SingleChoiceBindingAdapter from them. Every row it produces receives that adapter, the question
 * and the listener. onCreateViewHolder inflates the row layout, and the holder's constructor binds
 * and styles its widgets. onBindViewHolder then hands the row's answer to bindAnswer, which pushes
 * all of these values into the layout's variables.
 */
package com.fenvelia.brewsurvey.binder.singlechoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SingleChoiceNestedViewBinder extends ItemViewBinder<AcceptableAnswer, SingleChoiceNestedViewBinder.ViewHolder> {
    public SingleChoiceBindingAdapter adapter;
    public UserInputListener listener;
    public final QuestionWithAnswers question;

    public SingleChoiceNestedViewBinder(LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion,
                                        QuestionWithAnswers question, UserInputListener listener) {
        // Fields start as null, so each binder instance constructs its own adapter here, and all
        // rows of that binder share it.
        if (adapter == null) {
            adapter = new SingleChoiceBindingAdapter(answersByQuestion, listener);
        }
        this.question = question;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.singlechoice_row_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, AcceptableAnswer acceptableAnswer) {
        holder.bindAnswer(acceptableAnswer, question);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_radiobutton)
        public AppCompatRadioButton radioButton;
        @BindView(R.id.other_option_radiobutton)
        public MaterialEditText otherOptionEditText;
        public final Context context;
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // Must run before the lines below, because it fills radioButton and
            // otherOptionEditText, which the context lookup and the styling calls read.
            ButterKnife.bind(this, binding.getRoot());
            this.binding = binding;
            context = radioButton.getContext();
            // Tint the radio button and style the input field
            CommonSurveyHelper.getInstance().applyRadioButtonTint(radioButton, CommonSurveyHelper.getInstance().getCheckedColorStateList(context));
            CommonSurveyHelper.getInstance().styleEditText(otherOptionEditText, context);
        }

        public void bindAnswer(final AcceptableAnswer item, final QuestionWithAnswers questionWithAnswers) {
            // The numeric arguments are variable ids of the row layout; setVariable returns false
            // and ignores the value when the layout declares no such id.
            binding.setVariable(1, item);
            // getAdapter() here resolves to the enclosing binder's list adapter, which is separate
            // from the SingleChoiceBindingAdapter passed under another id below.
            binding.setVariable(2, getAdapter());
            binding.setVariable(12, questionWithAnswers);
            binding.setVariable(13, adapter);
            binding.setVariable(9, listener);
            // Applies the new values at once rather than on the next frame, so a recycled row does
            // not briefly show the previous answer.
            binding.executePendingBindings();
        }
    }
}
