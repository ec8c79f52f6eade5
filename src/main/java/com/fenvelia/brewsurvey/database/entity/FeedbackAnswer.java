/*
 * Holds one answer to one question, linked to its parent response through feedbackId. It stores
 * the question and sub-question ids, the answer text, a choice id, an "other" flag and the
 * question type string. isImageType decides from that type string whether the answer is an image
 * upload. equals compares all eight fields, including the row id.
 */
package com.fenvelia.brewsurvey.database.entity;

public class FeedbackAnswer {
    private long id;
    private long questionId;
    private long subQuestionId;
    private String answer;
    private long choiceId;
    private boolean isOther;
    private String questionType;
    /**
     * Holds the id of the Feedback this answer belongs to, matching that record's id field.
     */
    private long feedbackId;

    public interface Columns {
        String ID = "id";
        String QUESTION_ID = "question_id";
        String SUB_QUESTION_ID = "sub_question_id";
        String ANSWER = "answer";
        String CHOICE_ID = "choice_id";
        /**
         * The column name differs from the field name: isOther is stored under "has_other_option".
         */
        String IS_OTHER = "has_other_option";
        String QUESTION_TYPE = "question_type";
        String FEEDBACK_ID = "feedback_id";
    }

    public FeedbackAnswer() {

    }

    /**
     * subQuestionId is not a parameter, so it stays 0 until setSubQuestionId is called.
     */
    public FeedbackAnswer(long id, long questionId, String answer, long choiceId, boolean isOther, String questionType, long feedbackId) {
        this.id = id;
        this.questionId = questionId;
        this.answer = answer;
        this.choiceId = choiceId;
        this.isOther = isOther;
        this.questionType = questionType;
        this.feedbackId = feedbackId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getSubQuestionId() {
        return subQuestionId;
    }

    public void setSubQuestionId(long subQuestionId) {
        this.subQuestionId = subQuestionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getChoiceId() {
        return choiceId;
    }

    public void setChoiceId(long choiceId) {
        this.choiceId = choiceId;
    }

    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public long getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Exact, case-sensitive match against the literal "ImageUpload", so "imageupload" gives false.
     * Calling equals on the literal means a null question type also gives false rather than
     * throwing.
     */
    public boolean isImageType() {
        return "ImageUpload".equals(getQuestionType());
    }

    /**
     * Every field takes part, including id and feedbackId, so the same answer text attached to two
     * different responses is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedbackAnswer)) return false;

        FeedbackAnswer feedbackAnswer = (FeedbackAnswer) o;

        if (getId() != feedbackAnswer.getId()) return false;
        if (getQuestionId() != feedbackAnswer.getQuestionId()) return false;
        if (getSubQuestionId() != feedbackAnswer.getSubQuestionId()) return false;
        if (getChoiceId() != feedbackAnswer.getChoiceId()) return false;
        if (isOther() != feedbackAnswer.isOther()) return false;
        if (getFeedbackId() != feedbackAnswer.getFeedbackId()) return false;
        // Null-safe: two null answers are equal, while null against text is not.
        if (getAnswer() != null ? !getAnswer().equals(feedbackAnswer.getAnswer()) : feedbackAnswer.getAnswer() != null)
            return false;
        return getQuestionType() != null ? getQuestionType().equals(feedbackAnswer.getQuestionType()) : feedbackAnswer.getQuestionType() == null;

    }

    @Override
    public String toString() {
        return "FeedbackAnswer{" +
                "id=" + id +
                ", questionId=" + questionId +
                ", subQuestionId=" + subQuestionId +
                ", answer='" + answer + '\'' +
                ", choiceId=" + choiceId +
                ", isOther=" + isOther +
                ", questionType='" + questionType + '\'' +
                ", feedbackId=" + feedbackId +
                '}';
    }
}
