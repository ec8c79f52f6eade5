/*
 * Static helpers that show and react to the answer for a drop-down question, reading a shared map
 * from question id to chosen answers. The constructor only fills the two static fields, so an
 * instance must exist, as DropDownBinder creates, before any static method runs. Each new instance
 * overwrites both fields for every caller.
 */
package com.fenvelia.brewsurvey.binder.dropdown;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

public class DropDownBindingAdapter {
    public static UserInputListener listener;
    public static LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;

    public DropDownBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> userAnswers,
                                  UserInputListener userInputListener) {
        answersByQuestion = userAnswers;
        listener = userInputListener;
    }

    public static void bindText(@NonNull TextView textView, QuestionWithAnswers question) {
        // A missing entry or an empty list shows the dropdown_hint string instead of an answer.
        if (answersByQuestion.get(question.getQuestionId()) == null ||
                answersByQuestion.get(question.getQuestionId()).isEmpty()) {
            textView.setText(textView.getContext().getString(R.string.dropdown_hint));
        } else {
            textView.setText(getAnswerText(textView.getContext(), question));
        }
    }

    /**
     * Only the first stored answer is used; with none the result is the empty string.
     */
    public static String getAnswerText(Context context, QuestionWithAnswers question) {
        String answerText = "";
        if (answersByQuestion.get(question.getQuestionId()) != null &&
                !answersByQuestion.get(question.getQuestionId()).isEmpty()) {
            final FeedbackAnswer userFeedbackAnswer =
                    answersByQuestion.get(question.getQuestionId()).get(0);

            answerText = userFeedbackAnswer.getAnswer();
            // An other-choice answer becomes the argument of the dropdown_other format string, so
            // the user's free text sits inside that template.
            if (userFeedbackAnswer.isOther())
                answerText = context.getString(R.string.dropdown_other, answerText);
        }
        return answerText;
    }

    public static void bindClickListener(RelativeLayout relativeLayout, QuestionWithAnswers question) {
        relativeLayout.setOnClickListener(v -> {
            // The clicked view's tag must hold a Survey or be null, otherwise this cast throws
            // ClassCastException.
            Survey answeredSurvey = (Survey) v.getTag();
            // The listener receives the shared map itself along with the question and survey.
            listener.onQuestionUpdated(question, answersByQuestion, answeredSurvey);
        });
    }
}
