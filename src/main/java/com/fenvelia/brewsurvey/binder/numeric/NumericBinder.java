/*
 * Renders numeric questions in a multitype list. Each holder inflates the numeric layout and
 * styles its number field, and on bind it pushes the question, the shared answer map and the input
 * listener into the layout's data binding. The constructor reads the survey, selected-id live
 * data, media control, answer map and listener from the fragment contract once. The holder is an
 * inner class that reads the binder's fields, so every holder shares these values.
 */
package com.fenvelia.brewsurvey.binder.numeric;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A binder class for handling numeric questions within a feedback survey.
 */
public class NumericBinder extends ItemViewBinder<QuestionWithAnswers, NumericBinder.ViewHolder> {
    /**
     * Answers keyed by question id. The same map object is handed to every holder's layout, so all
     * numeric rows work on one shared map.
     */
    public final LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;
    public final MutableLiveData<Long> selectedQuestionId;
    public final CompositeSurvey survey;
    public final MediaControlInterface mediaControl;
    public final UserInputListener inputListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, QuestionWithAnswers item) {
        holder.bindQuestion(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.layout_question_numeric, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * A simple view holder derived from the {@link BaseQuestionViewHolder} that provides base
     * functionality for question based holders
     */
    public class ViewHolder extends BaseQuestionViewHolder {

        public ViewDataBinding binding;
        @BindView(R.id.number)
        public MaterialEditText numberEditText;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Binding has to come before styling, because numberEditText stays null until
            // ButterKnife fills it from the root view.
            ButterKnife.bind(this, binding.getRoot());
            Context context = binding.getRoot().getContext();
            CommonSurveyHelper.getInstance().styleEditText(numberEditText, context);

        }


        @Override
        public CompositeSurvey getCompositeSurvey() {
            return survey;
        }

        @Override
        public MutableLiveData<Long> getSelectedIdLiveData() {
            return selectedQuestionId;
        }

        @Override
        public MediaControlInterface getMediaControl() {
            return mediaControl;
        }

        @Override
        public void bindAnswers(QuestionWithAnswers question) {
            binding.setVariable(12, question);
            binding.setVariable(7, answersByQuestion);
            binding.setVariable(9, inputListener);
            // Applies the new variables now instead of on the next frame, so the row reflects this
            // question before it is drawn.
            binding.executePendingBindings();
        }
    }

    public NumericBinder(SurveyFragmentContract lifecycleOwner) {
        this.mediaControl = lifecycleOwner.getMediaControl();
        this.answersByQuestion = lifecycleOwner.getAnswers();
        this.selectedQuestionId = lifecycleOwner.getSelectedId();
        this.survey = lifecycleOwner.getCompositeSurvey();
        // The contract object is also kept as the listener that is passed to the layout on each
        // bind.
        this.inputListener = lifecycleOwner;
    }
}
