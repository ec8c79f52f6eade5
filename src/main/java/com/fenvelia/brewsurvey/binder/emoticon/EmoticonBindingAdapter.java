/*
 * Holds the selection logic shared by emoticon rows; each row's data binding is handed an
 * instance, and click handlers call the static methods. The answers map and input listener live in
 * static fields that every constructor call overwrites. All static methods therefore act on
 * whatever the most recently built instance set, and they cannot work before one has been built. A
 * click runs onAnswerSelected, which stores the choice as one FeedbackAnswer per question and
 * notifies the listener. It then refreshes the whole adapter so every row rebinds.
 */
package com.fenvelia.brewsurvey.binder.emoticon;

import android.text.Html;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Common binding adapter class for sharing code & logic across different nested view holders
 */
public class EmoticonBindingAdapter {
    public static LinkedHashMap<Long, List<FeedbackAnswer>> answersMap;
    public static UserInputListener inputListener;

    public EmoticonBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> answersMap, UserInputListener inputListener) {
        this.answersMap = answersMap;
        this.inputListener = inputListener;
    }

    /**
     * Common method for setting the choice state of the acceptable answer &
     * propagate it to the parent views.
     */
    public static void onAnswerSelected(long questionId, String text, AcceptableAnswer acceptableAnswer) {

        FeedbackAnswer feedbackAnswer;

        // Reuses the question's first stored answer when the list exists, is non-empty and holds a
        // non-null first entry; otherwise a fresh FeedbackAnswer is created.
        if(answersMap.containsKey(acceptableAnswer.getQuestionId())
                && !answersMap.get(acceptableAnswer.getQuestionId()).isEmpty()
                && answersMap.get(acceptableAnswer.getQuestionId()).get(0)!= null)
        {
            feedbackAnswer = answersMap.get(acceptableAnswer.getQuestionId()).get(0);
        }
        else {
            feedbackAnswer = new FeedbackAnswer();
        }

        // Tapping the emoticon that is already chosen changes nothing: the map is not updated and
        // the listener is not called.
        if (acceptableAnswer.getId() == feedbackAnswer.getChoiceId()){
            return;
        }

        // Note: Important here to reset all the values of object
        // before using since we are reusing the object.
        feedbackAnswer.setQuestionId(acceptableAnswer.getQuestionId());
        feedbackAnswer.setChoiceId(acceptableAnswer.getId());
        feedbackAnswer.setOther(acceptableAnswer.hasOtherOption());
        feedbackAnswer.setAnswer(text);
        feedbackAnswer.setQuestionType("Emoticon");

        // The key is the questionId argument rather than the answer's own question id; the click
        // handler passes the same value for both. The singleton list replaces any earlier answers,
        // and the list itself cannot be modified afterwards.
        answersMap.put(questionId, Collections.singletonList(feedbackAnswer));

        inputListener.onFeedbackAnswer(new CustomFeedBackAnswer(feedbackAnswer,true,true));
    }

    /**
     * Common method for updating the checked state based on the feedback answer available.
     */
    public static void updateCheckedState(AppCompatRadioButton appCompatRadioButton,
                                   AcceptableAnswer acceptableAnswer)
    {
        // The button ends up checked only when the question's first stored answer has this
        // answer's id. Every other case unchecks it and sets background colour 0, which is fully
        // transparent.
        if (answersMap.containsKey(acceptableAnswer.getQuestionId())
                && answersMap.get(acceptableAnswer.getQuestionId()).get(0)!= null) {
            if (answersMap.get(acceptableAnswer.getQuestionId()).get(0).getChoiceId() ==
                    acceptableAnswer.getId()) {
                appCompatRadioButton.setChecked(true);
                // Only the selected button receives the brand's emoticon background.
                BrandManager.getInstance().setEmoticonBackgroundParameters(appCompatRadioButton,appCompatRadioButton.getContext());
            } else {
                appCompatRadioButton.setBackgroundColor(0);
                appCompatRadioButton.setChecked(false);
            }
        } else {
            appCompatRadioButton.setBackgroundColor(0);
            appCompatRadioButton.setChecked(false);
        }
    }

    /**
     * Common method for binding an on click event for acceptable answer.
     */
    public static void bindClickListener(AppCompatRadioButton appCompatRadioButton, AcceptableAnswer acceptableAnswer, MultiTypeAdapter adapter) {
        // The click stores the button's current label as the answer text, then rebinds every row
        // so the previous choice can be shown as unchecked.
        appCompatRadioButton.setOnClickListener(view -> {
            onAnswerSelected(acceptableAnswer.getQuestionId(), appCompatRadioButton.getText().toString(),acceptableAnswer);
            adapter.notifyDataSetChanged();
        });
    }

    public static void bindEmoticonText(AppCompatRadioButton appCompatRadioButton, AcceptableAnswer acceptableRatingAnswer) {
        if (acceptableRatingAnswer.getOptions() != null) {
            // Html.fromHtml turns the icon markup, such as an HTML character entity, into the
            // plain character used as the label. When there are no options, the existing text is
            // left as it is.
            appCompatRadioButton.setText(Html.fromHtml(acceptableRatingAnswer.getOptions().getEmoticonIcon()).toString());
        }
    }
}
