package com.fenvelia.brewsurvey.binder.acceptreject;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Static methods used by the accept/reject layout. The map and listener are static, so the most
 * recently built adapter serves every accept/reject row.
 */
public class AcceptRejectBindingAdapter {
    public static UserInputListener listener;
    public static LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;

    public AcceptRejectBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> userAnswers,
                                      UserInputListener userInputListener) {
        answersByQuestion = userAnswers;
        listener = userInputListener;
    }

    /**
     * The view's tag holds the survey, set by the layout.
     */
    public static void bindClickListener(AppCompatTextView statusText, QuestionWithAnswers question) {
        statusText.setOnClickListener(v ->
                listener.onQuestionSubmitted(question, answersByQuestion, (Survey) v.getTag()));
    }
}
