/*
 * Declares the callbacks for survey answers: submitting or updating a question together with a
 * cache of answers keyed by Long id, text and rank changes per question, next clicks and a loading
 * toggle. The LinkedHashMap keeps its entries in insertion order. Implementers also expose the
 * rank swap state as LiveData for observers.
 */
package com.fenvelia.brewsurvey.ui.survey;

import androidx.lifecycle.LiveData;

import com.fenvelia.brewsurvey.binder.ranking.RankSwapSwitch;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;

import java.util.LinkedHashMap;
import java.util.List;

public interface UserInputListener {

    void onQuestionSubmitted(QuestionWithAnswers currentQuestion, LinkedHashMap<Long, List<FeedbackAnswer>> userCache, Survey survey);

    void onFeedbackAnswer(CustomFeedBackAnswer feedbackAnswerDetails);

    void onQuestionUpdated(QuestionWithAnswers currentQuestion, LinkedHashMap<Long, List<FeedbackAnswer>> userCache, Survey survey);

    void onTextChanged(String sequence, long questionId);

    void onNextClicked();

    void onTextAnswer(String userText, long questionId);

    void onRankChanged(long questionId, long acceptableAnswerId, int rank);

    LiveData<RankSwapSwitch> getRankSwitchLiveData();

    void setLoading(boolean toshow);
}
