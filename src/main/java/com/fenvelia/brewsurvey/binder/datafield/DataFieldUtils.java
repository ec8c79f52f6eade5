/*
 * Static helpers keep the answer map in step with form input. The map is keyed by parent question
 * id and holds a list of FeedbackAnswer entries, one per sub-question. saveAnswer finds any
 * existing entry through findAnswer, overwrites its fields, then keeps or drops it depending on
 * isSelected before reporting to the listener. getAnswerText reads through the same lookup.
 */
package com.fenvelia.brewsurvey.binder.datafield;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DataFieldUtils {

  public static void saveAnswer(final LinkedHashMap<Long, List<FeedbackAnswer>> map,
      final SubQuestion subQuestions, final String answer, final boolean isSelected, final UserInputListener userInputListener) {
    FeedbackAnswer feedbackAnswer = findAnswer(map, subQuestions);
    long questionId = subQuestions.getParentId();
    // Reusing the found instance means the remove below matches that exact object, since equals is
    // reflexive.
    if (feedbackAnswer == null) {
      feedbackAnswer = new FeedbackAnswer();
    }
    feedbackAnswer.setQuestionId(questionId);
    feedbackAnswer.setSubQuestionId(subQuestions.getId());
    feedbackAnswer.setQuestionType(subQuestions.getType());
    feedbackAnswer.setAnswer(answer);

    List<FeedbackAnswer> answers = map.get(questionId);
    if (answers == null) {
      answers = new ArrayList<>();
    }
    // Removing first and adding back only when selected keeps at most one copy of this instance
    // per list. A deselect leaves the list in the map even when it becomes empty.
    answers.remove(feedbackAnswer);
    if (isSelected) {
      answers.add(feedbackAnswer);
      // A freshly created list reaches the map only here, so a deselect with no prior list stores
      // nothing.
      map.put(subQuestions.getParentId(), answers);
    }
    CustomFeedBackAnswer customFeedBackAnswer = new CustomFeedBackAnswer(feedbackAnswer, isSelected, false);
    // The listener is called on every save, including deselects, with isSelected passed through.
    userInputListener.onFeedbackAnswer(customFeedBackAnswer);
  }

  public static FeedbackAnswer findAnswer(final LinkedHashMap<Long, List<FeedbackAnswer>> map,
      final SubQuestion subQuestions) {
    final List<FeedbackAnswer> feedbackAnswer = map.get(subQuestions.getParentId());
    FeedbackAnswer answer = null;
    if (feedbackAnswer != null && !feedbackAnswer.isEmpty()) {
      for (FeedbackAnswer feedback : feedbackAnswer) {
        // The loop does not stop at the first match, so if two entries share a sub-question id,
        // the last one wins.
        if (feedback.getSubQuestionId() == subQuestions.getId()) answer = feedback;
      }
    }
    return answer;
  }

  public static String getAnswerText(final LinkedHashMap<Long, List<FeedbackAnswer>> map,
      final SubQuestion subQuestions) {
    // When no entry is found the result is an empty string; a found entry whose answer is null
    // returns null.
    String answer = "";
    FeedbackAnswer feedbackAnswer = findAnswer(map, subQuestions);
    if (feedbackAnswer != null) {
      answer = feedbackAnswer.getAnswer();
    }
    return answer;
  }
}
