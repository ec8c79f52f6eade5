/*
 * Groups one survey with its theme and its questions, each question paired with its answer options
 * and attachments. SurveyRepository.getCompositeSurvey reads it from the DAO, then calls
 * sortQuestions and each question's sortAcceptableAnswers before emitting it.
 */
package com.fenvelia.brewsurvey.database.nonentity;

import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Theme;

import java.util.Collections;
import java.util.List;

public class CompositeSurvey {
    private List<QuestionWithAnswers> questionAnswerList;

    private Theme theme;

    private Survey survey;

    public List<QuestionWithAnswers> getQuestionAnswerList() {
        return questionAnswerList;
    }

    public Survey getSurvey() {
        return survey;
    }

    public Theme getTheme() {
        return theme;
    }

    /**
     * Requires survey to be set, and asks the survey itself rather than the per-question
     * hasSkipLogic.
     */
    public boolean hasSkipLogic() {
        return survey.hasSkipLogic();
    }

    /**
     * False while the list is unset or while any question with an attachment has a pending first
     * attachment; an empty list counts as prepared.
     */
    public boolean isPrepared() {
        if (getQuestionAnswerList() == null){
            return false;
        }

        for (QuestionWithAnswers questionWithAnswers : getQuestionAnswerList()){
            if (questionWithAnswers.hasAttachment() && questionWithAnswers.isDownloadPending()){
                return false;
            }
        }

        return true;
    }

    public void setQuestionAnswerList(List<QuestionWithAnswers> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * Sorts the stored list in place with Question.compareTo, so the list given to
     * setQuestionAnswerList is reordered too.
     */
    public void sortQuestions() {
        Collections.sort(getQuestionAnswerList(),
                (o1, o2) -> o1.getQuestion().compareTo(o2.getQuestion()));
    }
}
