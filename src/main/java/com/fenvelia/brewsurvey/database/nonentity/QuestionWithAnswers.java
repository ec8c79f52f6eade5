/*
 * Pairs one question with its answer options and its attachments. Only the first attachment is
 * consulted: it decides isDownloadPending and supplies getFilePath, and CompositeSurvey.isPrepared
 * relies on the former.
 */
package com.fenvelia.brewsurvey.database.nonentity;

import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.Attachment;
import com.fenvelia.brewsurvey.database.entity.Question;

import java.util.Collections;
import java.util.List;

public class QuestionWithAnswers {

    private Question question;

    private List<AcceptableAnswer> acceptableAnswerList;

    private List<Attachment> attachment;

    public List<AcceptableAnswer> getAcceptableAnswerList() {
        return acceptableAnswerList;
    }

    public List<Attachment> getAttachment() {
        return attachment;
    }

    /**
     * Returns "" unless the question has an attachment and the first entry is no longer pending. A
     * null or empty list also gives "", through the explicit checks that guard get(0).
     */
    public String getFilePath() {
        return hasAttachment() && !isDownloadPending() && getAttachment() != null
                && !getAttachment().isEmpty() ?
                getAttachment().get(0).getLocalPath() :
                "";
    }

    public Question getQuestion() {
        return question;
    }

    /**
     * Requires question to be set.
     */
    public long getQuestionId() {
        return getQuestion().getId();
    }

    public boolean hasAttachment() {
        return question.hasAttachment();
    }

    /**
     * A skip logic whose equal value is null counts as none.
     */
    public boolean hasSkipLogic() {
        return question.getSkipLogic() != null && question.getSkipLogic().getEqual() != null;
    }

    /**
     * A null or empty list means nothing is pending.
     */
    public boolean isDownloadPending() {
        return getAttachment() != null && !getAttachment().isEmpty() &&
                getAttachment().get(0).isDownloadPending();
    }

    public void setAcceptableAnswerList(List<AcceptableAnswer> acceptableAnswerList) {
        this.acceptableAnswerList = acceptableAnswerList;
    }

    public void setAttachment(List<Attachment> attachment) {
        this.attachment = attachment;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * Sorts in place by AcceptableAnswer's natural order, so the list must be set.
     */
    public void sortAcceptableAnswers() {
        Collections.sort(getAcceptableAnswerList());
    }
}
