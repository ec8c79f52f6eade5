/*
 * Keeps like/dislike selections and drives the radio buttons that show them. The constructor
 * stores the answer map and listener in static fields, so every static method works on the pair
 * passed most recently and must not run before one instance exists. When a radio button is bound,
 * it gets its style and checked state from the map. A click on a choice other than the stored one
 * writes that answer as the question's only entry, reports it to the listener and redraws the
 * whole adapter so each button recomputes its state.
 */
package com.fenvelia.brewsurvey.binder.likedislike;

import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

/**
 * Holds the answer map and listener used when binding like/dislike radio buttons.
 */
public class LikeDislikeBindingAdapter {
    /**
     * Static and shared by all instances, so a new instance replaces the map and listener for
     * every row already on screen.
     */
    public static LinkedHashMap<Long, List<FeedbackAnswer>> answerMap;
    public static UserInputListener listener;

    public LikeDislikeBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> feedbackMap,
                                     UserInputListener incomingListener) {
        answerMap = feedbackMap;
        listener = incomingListener;
    }

    public static void addOrUpdateAnswer(final AcceptableAnswer newAnswer) {
        FeedbackAnswer feedbackAnswer;

        // Reuses the question's first stored answer when one exists, so any fields not set below
        // carry over; otherwise it starts from a new one.
        if (answerMap.containsKey(newAnswer.getQuestionId()) && !answerMap.get(newAnswer.getQuestionId()).isEmpty()) {
            feedbackAnswer =
                    answerMap.get(newAnswer.getQuestionId())
                            .get(0);
        } else {
            feedbackAnswer = new FeedbackAnswer();
        }

        feedbackAnswer.setQuestionId(newAnswer.getQuestionId());
        feedbackAnswer.setChoiceId(newAnswer.getId());
        feedbackAnswer.setOther(newAnswer.hasOtherOption());
        feedbackAnswer.setAnswer(newAnswer.getChoice());
        feedbackAnswer.setQuestionType("LikeDislike");

        Timber.d("Debug - addOrUpdate %s",
                 feedbackAnswer.toString());

        // An immutable one-item list replaces whatever was stored, so afterwards the question
        // holds exactly this answer.
        answerMap.put(newAnswer.getQuestionId(),
                      Collections.singletonList(feedbackAnswer));

        listener.onFeedbackAnswer(new CustomFeedBackAnswer(feedbackAnswer, true, true));
    }

    public static void bindRadioButton(final RadioButton radioButton,
                                       final AcceptableAnswer answer,
                                       final MultiTypeAdapter adapter,
                                       final QuestionWithAnswers question) {
        // The lambda captures this button, answer, adapter and question, so a recycled button is
        // rebound each time it is shown.
        radioButton.setOnClickListener(v -> onRadioClicked(radioButton,
                                                           answer,
                                                           adapter,
                                                           question));
        // The cast requires the row layout to use an AppCompatRadioButton.
        updateCheckedState((AppCompatRadioButton) radioButton,
                           answer);
    }

    public static void onRadioClicked(RadioButton radioButton,
                                      final AcceptableAnswer answer,
                                      final MultiTypeAdapter adapter,
                                      final QuestionWithAnswers question) {
        if (answerMap.get(answer.getQuestionId()) != null &&
                !answerMap.get(answer.getQuestionId()).isEmpty()) {
            final FeedbackAnswer feedbackAnswer =
                    answerMap.get(answer.getQuestionId()).get(0);

            // Tapping the choice that is already stored returns early; for example, with a stored
            // choice id of 5, a tap on answer 5 sends no listener call and triggers no redraw.
            if (answer.getId() == feedbackAnswer.getChoiceId()) {
                return;
            }
        }

        LikeDislikeBindingAdapter.addOrUpdateAnswer(answer);
        // The full refresh makes the other choice's button recheck the map and clear its checked
        // state.
        adapter.notifyDataSetChanged();
    }

    public static void applyButtonStyle(final AcceptableAnswer answer, final AppCompatRadioButton radioBtn) {
        // Display order 1 gets the like style and order 2 the unlike style; any other order keeps
        // its current look.
        if (answer.getDisplayOrder() == 1) {
            CommonSurveyHelper.getInstance().styleLikeRadioButton(radioBtn,
                    radioBtn.getContext());

            radioBtn.setButtonDrawable(R.drawable.flat_radio_like_selector);
        } else if (answer.getDisplayOrder() == 2) {
            CommonSurveyHelper.getInstance().styleUnlikeRadioButton(radioBtn,
                    radioBtn.getContext());

            radioBtn.setButtonDrawable(R.drawable.flat_radio_unlike_selector);
        }
    }

    public static void updateCheckedState(final AppCompatRadioButton radioBtn,
                                          final AcceptableAnswer answer) {
        applyButtonStyle(answer, radioBtn);

        boolean isChecked = false;
        if (answerMap.get(answer.getQuestionId()) != null &&
                !answerMap.get(answer.getQuestionId()).isEmpty()) {
            final FeedbackAnswer feedbackAnswer =
                    answerMap.get(answer.getQuestionId()).get(0);

            // A button is checked only when its answer id matches the stored choice id; with
            // choice 5 stored, answer 5 is checked and answer 6 is not.
            isChecked = answer.getId() == feedbackAnswer.getChoiceId();
            Timber.d("Debug - %s is selected %s",
                     feedbackAnswer.getAnswer(),
                     isChecked);
        }

        // With no stored answer the button is explicitly unchecked, so a recycled view does not
        // keep an old state.
        radioBtn.setChecked(isChecked);
    }
}
