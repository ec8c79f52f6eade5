/*
 * Keeps matrix answers in a caller-owned map from parent question id to the answers for every row
 * of that matrix, and changes that map in place. The single-choice path clears a row's answers
 * before adding the new one. The multiple-choice path adds or drops one answer per choice. Each
 * change is then reported to the listener.
 */
package com.fenvelia.brewsurvey.binder.matrix;

import com.fenvelia.brewsurvey.binder.QuestionUtils;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stores matrix answers, many items per parent question.
 * <p>
 * answersMap: { Parent Id: List<Answer> }
 */
public class MatrixFeedbackUtils {

    public static void saveMultipleChoiceAnswer(LinkedHashMap<Long, List<FeedbackAnswer>> answersMap,
                                                long parentId, long subQuestionId, long choiceId, boolean isCheck,
                                                UserInputListener inputListener) {

        List<FeedbackAnswer> answersList = null;

        if (answersMap.get(parentId) != null) {
            answersList = answersMap.get(parentId);
        } else {
            answersList = new ArrayList<>();
        }

        // The lookup is by choice id within the parent's list. A found answer is taken out here
        // and put back only if it is being checked, so unchecking leaves it removed.
        FeedbackAnswer answer = QuestionUtils.findByChoiceId(answersMap.get(parentId), choiceId);

        if (answer == null) {
            answer = new FeedbackAnswer();
        } else {
            answersList.remove(answer);
        }

        // Reset the values
        answer.setQuestionId(parentId);
        answer.setSubQuestionId(subQuestionId);
        answer.setChoiceId(choiceId);

        // A new list is stored in the map only on a check. Unchecking when no list is stored
        // leaves the map untouched.
        if (isCheck) {
            answersList.add(answer);
            answersMap.put(parentId, answersList);
        }

        inputListener.onFeedbackAnswer(new CustomFeedBackAnswer(answer, isCheck, false));
    }

    public static void saveSingleChoiceAnswer(LinkedHashMap<Long, List<FeedbackAnswer>> answersMap,
                                              long parentId, long subQuestionId, long choiceId,
                                              UserInputListener inputListener) {

        FeedbackAnswer answer = QuestionUtils.findByChoiceId(answersMap.get(parentId), choiceId);

        if (answer == null) {
            answer = new FeedbackAnswer();
        }

        // Reset the values
        answer.setQuestionId(parentId);
        answer.setSubQuestionId(subQuestionId);
        answer.setChoiceId(choiceId);

        List<FeedbackAnswer> answersList = answersMap.get(parentId);

        if (answersList == null) {
            answersList = new ArrayList<>();
        } else {
            // remove any existing check and update views
            ArrayList<FeedbackAnswer> removedAnswers = new ArrayList<>();

            for (FeedbackAnswer iteratingAnswer : answersList) {
                // Every answer of the same row is dropped, which may include the answer picked
                // above. That answer is re-added below, so the listener sees it reported unchecked
                // and then checked.
                if (iteratingAnswer.getSubQuestionId() == subQuestionId) {

                    inputListener.onFeedbackAnswer(new CustomFeedBackAnswer(iteratingAnswer, false, false));

                    // need to remove it
                    removedAnswers.add(iteratingAnswer);

                }
            }

            // Removal waits until after the loop, because removing inside the for-each would throw
            // ConcurrentModificationException.
            answersList.removeAll(removedAnswers);
        }

        answersList.add(answer);
        answersMap.put(parentId, answersList);

        inputListener.onFeedbackAnswer(new CustomFeedBackAnswer(answer, true, false));
    }
}
