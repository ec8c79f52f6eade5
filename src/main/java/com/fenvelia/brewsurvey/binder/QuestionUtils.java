package com.fenvelia.brewsurvey.binder;

import com.fenvelia.brewsurvey.binder.datafield.DataFieldUtils;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads and writes the survey's answer map { question id: answers }. Sub-question answers sit
 * under their parent's id.
 */
public class QuestionUtils {

    /**
     * A sub-question is answered when an answer for it is stored under its parent.
     */
    public static boolean isAnswered(LinkedHashMap<Long, List<FeedbackAnswer>> answersMap, SubQuestion subQuestion) {
        return DataFieldUtils.findAnswer(answersMap, subQuestion) != null;
    }

    /**
     * The first answer for the choice, or null when there is none or no list.
     */
    public static FeedbackAnswer findByChoiceId(List<FeedbackAnswer> answers, long choiceId) {
        if (answers != null) {
            for (FeedbackAnswer answer : answers) {
                if (answer.getChoiceId() == choiceId) {
                    return answer;
                }
            }
        }
        return null;
    }

    /**
     * The text of the question's first answer, "" when it has none.
     */
    public static String getAnswerText(LinkedHashMap<Long, List<FeedbackAnswer>> answersMap, QuestionWithAnswers question) {
        List<FeedbackAnswer> answers = answersMap.get(question.getQuestionId());
        return answers != null && !answers.isEmpty() ? answers.get(0).getAnswer() : "";
    }

    /**
     * Records or removes the answer for one choice of a question that keeps one answer per choice.
     * The listener is told either way.
     */
    public static void setChoiceAnswer(LinkedHashMap<Long, List<FeedbackAnswer>> answersMap, long questionId,
                                       long choiceId, String text, boolean isSelected, boolean autoAdvance,
                                       UserInputListener listener) {
        List<FeedbackAnswer> answers = answersMap.get(questionId);
        if (answers == null) {
            answers = new ArrayList<>();
        }
        FeedbackAnswer answer = findByChoiceId(answers, choiceId);
        if (answer == null) {
            answer = new FeedbackAnswer();
        } else {
            answers.remove(answer);
        }
        answer.setQuestionId(questionId);
        answer.setChoiceId(choiceId);
        answer.setAnswer(text);

        if (isSelected) {
            answers.add(answer);
            answersMap.put(questionId, answers);
        }

        listener.onFeedbackAnswer(new CustomFeedBackAnswer(answer, isSelected, autoAdvance));
    }

    /**
     * Stores the question's only answer when it is valid and removes it otherwise, reusing the
     * stored answer object. The listener is told either way.
     */
    public static void setSingleAnswer(LinkedHashMap<Long, List<FeedbackAnswer>> answersMap, long questionId,
                                       String text, boolean isValid, boolean autoAdvance,
                                       UserInputListener listener) {
        List<FeedbackAnswer> answers = answersMap.get(questionId);
        FeedbackAnswer answer = answers != null && !answers.isEmpty() ? answers.get(0) : new FeedbackAnswer();
        answer.setQuestionId(questionId);
        answer.setChoiceId(0L);
        answer.setOther(false);
        answer.setAnswer(text);

        if (isValid) {
            answersMap.put(questionId, Collections.singletonList(answer));
        } else {
            answersMap.remove(questionId);
        }

        listener.onFeedbackAnswer(new CustomFeedBackAnswer(answer, isValid, autoAdvance));
    }
}
