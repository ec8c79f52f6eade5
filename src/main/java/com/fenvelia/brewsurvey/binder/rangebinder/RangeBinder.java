/*
 * Shows a survey question as a row of switch tabs, one per acceptable answer, and records the
 * tapped tab as that question's answer. The binder takes the survey, selected-id live data, media
 * control and answers map from the fragment contract, and the inner holder reads them through the
 * outer instance. On bind, the holder stores the question, builds tab labels, aligns the switch
 * and restores any saved answer as the selected tab. A tap maps the tab index back to an
 * acceptable answer, writes one FeedbackAnswer into the shared map and reports it to the contract.
 */
package com.fenvelia.brewsurvey.binder.rangebinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import lib.kingja.switchbutton.SwitchMultiButton;

import me.drakeet.multitype.ItemViewBinder;

public class RangeBinder extends ItemViewBinder<QuestionWithAnswers, RangeBinder.SingleChoiceViewHolder> {
    private final CompositeSurvey survey;
    private final MediaControlInterface mediaControl;
    private final MutableLiveData<Long> selectedQuestionId;
    private final UserInputListener inputListener;

    /**
     * Map shared with the contract, keyed by question id; a tab tap replaces that question's list.
     */
    private final LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;

    public RangeBinder(SurveyFragmentContract contract) {
        this.survey = contract.getCompositeSurvey();
        this.selectedQuestionId = contract.getSelectedId();
        // The contract itself is the listener that receives recorded answers.
        this.inputListener = contract;
        this.mediaControl = contract.getMediaControl();
        this.answersByQuestion = contract.getAnswers();
    }

    @NonNull
    @Override
    public RangeBinder.SingleChoiceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.layout_question_range, parent, false);
        return new SingleChoiceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RangeBinder.SingleChoiceViewHolder holder, @NonNull QuestionWithAnswers question) {
        holder.bindQuestion(question);
    }

    public class SingleChoiceViewHolder extends BaseQuestionViewHolder
            implements SwitchMultiButton.OnSwitchListener {

        @BindView(R.id.range_switch)
        SwitchMultiButton rangeSwitch;

        private QuestionWithAnswers question;

        public SingleChoiceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onSwitch(int position, String tabText) {
            // Tab positions follow the acceptable answer list order, the same order
            // getChoiceLabels uses, so position 2 picks the third answer.
            recordAnswer(question.getAcceptableAnswerList().get(position));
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
            this.question = question;

            // getChoiceLabels reads the question field, so the field must be assigned before this
            // call.
            String[] choices = getChoiceLabels();
            int gravity = this.getGravity();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rangeSwitch.getLayoutParams();
            params.gravity = gravity;
            rangeSwitch.setLayoutParams(params);
            // The listener is detached while labels and selection are set, so that any switch
            // callback fired by these programmatic changes does not reach onSwitch and record an
            // answer.
            rangeSwitch.setOnSwitchListener(null);
            rangeSwitch.setText(choices);
            updateSwitchSelection(question, choices);
            rangeSwitch.setOnSwitchListener(this);
        }

        private void recordAnswer(AcceptableAnswer answer) {
            Long questionId = answer.getQuestionId();
            // Reuses the first stored FeedbackAnswer for the question when there is one, so each
            // question keeps one answer object; otherwise starts a new one.
            FeedbackAnswer fb = answersByQuestion.containsKey(questionId) && !answersByQuestion.get(questionId).isEmpty()
                    ? answersByQuestion.get(questionId).get(0)
                    : new FeedbackAnswer();
            fb.setQuestionId(questionId);
            fb.setChoiceId(answer.getId());
            fb.setOther(false);
            fb.setAnswer(answer.getChoice());//Saving int value of Answer similar to numeric.
            fb.setQuestionType("NumericScale");
            // The entry becomes a one-element list, which drops any other answers stored for this
            // question.
            answersByQuestion.put(answer.getQuestionId(), Collections.singletonList(fb));
            inputListener.onFeedbackAnswer(new CustomFeedBackAnswer(fb, true, true));
        }

        private int getSavedAnswerValue(QuestionWithAnswers question) {
            // Parses the stored answer text as an integer; a question with no entry yields 0,
            // which updateSwitchSelection treats as no selection.
            return answersByQuestion.containsKey(question.getQuestionId()) && answersByQuestion.get(question.getQuestionId()).get(0) != null
                    ? Integer.valueOf(answersByQuestion.get(question.getQuestionId()).get(0).getAnswer())
                    : 0;
        }


        String[] getChoiceLabels() {
            List<String> choises = new ArrayList<>();
            for (AcceptableAnswer choice : question.getAcceptableAnswerList()) {
                // Each label is padded with one space on each side, so choice "4" shows as " 4 ".
                choises.add(" " + choice.getChoice() + " ");
            }
            return choises.toArray(new String[0]);
        }

        private void updateSwitchSelection(QuestionWithAnswers question, String[] choices) {
            //Please Note answer saves from 1..n instead of index(which starts with 0), hence -1
            int toSelect = getSavedAnswerValue(question) - 1;
            // With 5 choices, a saved "3" gives 2 and selects the third tab. No saved answer gives
            // -1 and a saved "6" gives 5, and both of these clear the selection.
            if ((toSelect > -1) && (toSelect < choices.length))
                rangeSwitch.setSelectedTab(toSelect);
            else
                rangeSwitch.clearSelection();
        }
    }
}
