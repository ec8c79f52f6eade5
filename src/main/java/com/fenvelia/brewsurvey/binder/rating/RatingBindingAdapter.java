/*
 * Connects a RatingBar to the shared answer map. setupListener turns user changes into calls to
 * saveAnswer, which writes or removes the question's single FeedbackAnswer and notifies the
 * listener. bindRating and getSavedRating read the stored answer back into the bar. Every method
 * is static and reads the map stored by the most recent constructor call, so an instance must be
 * created before any of them runs.
 */
package com.fenvelia.brewsurvey.binder.rating;

import android.widget.RatingBar;

import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class RatingBindingAdapter {
    public static LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;

    // Shares the answer map with the static binding methods
    public RatingBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers) {
        RatingBindingAdapter.feedbackAnswers = feedbackAnswers;
    }

    /**
     * Reuses the question's existing answer object when there is one, overwriting its choice id,
     * text and type. Selecting stores it as a one-item list and deselecting removes the question's
     * entry; the listener is told either way.
     */
    public static void saveAnswer(AcceptableAnswer option, boolean userSelected, UserInputListener listener) {
        Long questionId = option.getQuestionId();
        FeedbackAnswer userAnswer;
        if (feedbackAnswers.containsKey(questionId) && !feedbackAnswers.get(questionId).isEmpty()) {
            userAnswer = feedbackAnswers.get(questionId).get(0);
        } else {
            userAnswer = new FeedbackAnswer();
        }

        userAnswer.setQuestionId(questionId);
        userAnswer.setChoiceId(option.getId());
        userAnswer.setOther(false);
        userAnswer.setAnswer(option.getChoice());
        userAnswer.setQuestionType("Rating");

        if (userSelected) {
            feedbackAnswers.put(questionId, Collections.singletonList(userAnswer));
        } else {
            feedbackAnswers.remove(questionId);
        }

        listener.onFeedbackAnswer(new CustomFeedBackAnswer(userAnswer, userSelected, true));
    }

    public static void setupListener(RatingBar ratingBar, QuestionWithAnswers question, UserInputListener listener) {
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            if (fromUser) {
                // Stars map to options by position: a rating of 3.0 rounds to 3 and picks
                // acceptable answer index 2. A zero rating clears the answer, passing the first
                // option with userSelected false.
                int ratedValue = Math.round(rating);
                if (rating == 0) {
                    saveAnswer(question.getAcceptableAnswerList().get(0), false, listener);
                } else {
                    saveAnswer(question.getAcceptableAnswerList().get(ratedValue - 1), true, listener);
                }
            }
        });
    }

    public static void bindRating(RatingBar ratingBar, QuestionWithAnswers questionWithAnswers) {
        Float rating = getSavedRating(questionWithAnswers);
        ratingBar.setRating(rating);
    }

    public static Float getSavedRating(QuestionWithAnswers questionWithAnswers) {
        Float rating = 0.0f;
        if (feedbackAnswers.containsKey(questionWithAnswers.getQuestionId())) {
            FeedbackAnswer savedAnswer = feedbackAnswers.get(questionWithAnswers.getQuestionId()).get(0);
            if (savedAnswer != null) {
                // The stored text is the option's choice string parsed as a float, so a choice of
                // "4" restores four stars.
                rating = Float.valueOf(feedbackAnswers.get(questionWithAnswers.getQuestionId()).get(0).getAnswer());
            }
        }
        return rating;
    }
}
