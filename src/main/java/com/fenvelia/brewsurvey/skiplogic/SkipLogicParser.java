package com.fenvelia.brewsurvey.skiplogic;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.Jump;
import com.fenvelia.brewsurvey.database.entity.SkipLogic;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a survey's questions by their skip logic. Questions are shown in order up to and including
 * the next question with skip logic; the answer to that question picks where the list goes on:
 * the jump whose value equals the chosen choice id, else the default question. A target that is
 * not a question of the survey ends the survey after that question.
 */
public class SkipLogicParser {

    public final FeedbackRepository feedbackRepository;

    /**
     * All questions of the survey in display order, as given to setQuestions.
     */
    public List<QuestionWithAnswers> questions = new ArrayList<>();

    /**
     * The question whose latest answer jumped past the last question, or null.
     */
    public QuestionWithAnswers surveyEndQuestion;

    public SkipLogicParser(FeedbackRepository feedbackRepository) {
        this.feedbackRepository = feedbackRepository;
    }

    public void setQuestions(List<QuestionWithAnswers> questions) {
        this.questions = questions;
        surveyEndQuestion = null;
    }

    public List<QuestionWithAnswers> getInitialQuestions() {
        return getQuestionsFrom(0);
    }

    /**
     * Returns a new list from index up to and including the next question with skip logic, or to
     * the last question. An index past the end gives an empty list.
     */
    public List<QuestionWithAnswers> getQuestionsFrom(int index) {
        List<QuestionWithAnswers> next = new ArrayList<>();
        for (int i = index; i < questions.size(); i++) {
            QuestionWithAnswers question = questions.get(i);
            next.add(question);
            if (question.hasSkipLogic()) {
                break;
            }
        }
        return next;
    }

    /**
     * True for the survey's last question and for a question whose answer ended the survey.
     */
    public boolean isFinalQuestion(QuestionWithAnswers question) {
        return question == surveyEndQuestion
                || questions.indexOf(question) == questions.size() - 1;
    }

    public QuestionWithAnswers findQuestionById(long questionId, List<QuestionWithAnswers> questionList) {
        for (QuestionWithAnswers question : questionList) {
            if (question.getQuestionId() == questionId) {
                return question;
            }
        }
        return null;
    }

    /**
     * The questions after the answered one were picked by its previous answer: they are taken off
     * the shown list, and their answers are dropped from the view model and deleted from storage.
     */
    public void processSkippedQuestions(QuestionWithAnswers answeredQuestion,
                                        List<QuestionWithAnswers> shownQuestions,
                                        SurveyFragmentViewModel viewModel) {
        surveyEndQuestion = null;
        List<QuestionWithAnswers> skipped =
                shownQuestions.subList(shownQuestions.indexOf(answeredQuestion) + 1, shownQuestions.size());
        for (QuestionWithAnswers question : skipped) {
            List<FeedbackAnswer> answers = viewModel.getAnswers().remove(question.getQuestionId());
            if (answers != null) {
                for (FeedbackAnswer answer : answers) {
                    feedbackRepository.addOrRemoveAnswer(answer, false);
                }
            }
        }
        skipped.clear();
    }

    /**
     * Index in the survey's questions of the question to go on with after choiceId was chosen;
     * the number of questions when the target is not in the survey.
     */
    public int resolveNextIndex(SkipLogic skipLogic, long choiceId) {
        Jump jump = skipLogic.getJumpFor(choiceId);
        long targetId = jump != null ? jump.getJumpTo() : skipLogic.getDefaultQuestionId();
        QuestionWithAnswers target = findQuestionById(targetId, questions);
        if (target == null) {
            for (QuestionWithAnswers question : questions) {
                if (question.getQuestion().getSkipLogic() == skipLogic) {
                    surveyEndQuestion = question;
                    break;
                }
            }
            return questions.size();
        }
        return questions.indexOf(target);
    }
}
