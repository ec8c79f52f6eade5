/*
 * Models one survey question: its title, type, description, mandatory flag, display order,
 * sub-questions, choice labels, skip logic, attachment and acceptable answers. The nested Options
 * carries an input format type; within this class it hides the top-level Options entity, so the
 * options field uses the nested type. compareTo orders questions by display order, so sorting a
 * list puts them in display sequence. equals compares most fields, and hashCode folds a subset of
 * those. getMandatoryTitle builds the shown title with a marker for required questions.
 */
package com.fenvelia.brewsurvey.database.entity;

import com.fenvelia.brewsurvey.database.entity.constant.InputOptionType;

import java.util.ArrayList;
import java.util.List;

public class Question implements Comparable<Question> {
    private long id;
    private String title;
    private String type;
    private String description;
    private boolean mandatory;
    private Options options;
    private int displayOrder;
    /**
     * Both lists start as null, not empty, so callers must check for null before iterating.
     */
    private ArrayList<SubQuestion> subQuestions = null;
    private ArrayList<ChoiceLabel> choiceLabels = null;
    private long surveyId;
    private SkipLogic skipLogic;
    private Attachment attachment;
    private boolean hasAttachment;
    private long attachmentId;
    /**
     * Has no initializer, so it is null until set.
     */
    private List<AcceptableAnswer> acceptableAnswers;

    /**
     * SKIP_LOGIC_PREFIX is a column-name prefix rather than a full column name. SURVEY_ID maps to
     * "surveys_id". Acceptable answers have no column entry.
     */
    public interface Columns {
        String ID = "id";
        String TITLE = "title";
        String TYPE = "type";
        String DESCRIPTION = "description";
        String MANDATORY = "mandatory";
        String OPTIONS = "options";
        String DISPLAY_ORDER = "display_order";
        String SUB_QUESTIONS = "sub_questions";
        String CHOICE_LABELS = "choice_labels";
        String SURVEY_ID = "surveys_id";
        String SKIP_LOGIC_PREFIX = "skl_";
        String ATTACHMENT_ID = "attachment_id";
        String HAST_ATTACHMENT = "has_attachment";
    }

    /**
     * A non-static inner class, so creating an instance needs an enclosing Question object.
     */
    public class Options {

        @InputOptionType
        public String inputFormatType;

        @InputOptionType
        public String getInputFormatType() {
            return inputFormatType;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    /**
     * Boxes the int field, so the result is never null. equals and hashCode depend on this when
     * they call equals and hashCode on it.
     */
    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public ArrayList<SubQuestion> getSubQuestions() {
        return subQuestions;
    }

    public void setSubQuestions(ArrayList<SubQuestion> subQuestions) {
        this.subQuestions = subQuestions;
    }

    public ArrayList<ChoiceLabel> getChoiceLabels() {
        return choiceLabels;
    }

    public void setChoiceLabels(ArrayList<ChoiceLabel> choiceLabels) {
        this.choiceLabels = choiceLabels;
    }

    public long getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(long surveyId) {
        this.surveyId = surveyId;
    }

    public SkipLogic getSkipLogic() {
        return skipLogic;
    }

    public void setSkipLogic(SkipLogic skipLogic) {
        this.skipLogic = skipLogic;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public boolean hasAttachment() {
        return hasAttachment;
    }

    public void setHasAttachment(boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public List<AcceptableAnswer> getAcceptableAnswers() {
        return acceptableAnswers;
    }

    public void setAcceptableAnswers(List<AcceptableAnswer> acceptableAnswers) {
        this.acceptableAnswers = acceptableAnswers;
    }

    @Override
    public String toString() {
        return "Questions{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", display_order='" + displayOrder + '\'' +
                ", has_attachment='" + hasAttachment + '\'' +
                '}';
    }

    /**
     * Compares id, mandatory, display order, the attachment flag, survey id, attachment id, title,
     * description, type, options, sub-questions, skip logic, attachment and acceptable answers.
     * choiceLabels is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Question)) return false;

        Question question = (Question) o;

        if (getId() != question.getId()) return false;
        if (isMandatory() != question.isMandatory()) return false;
        if (!getDisplayOrder().equals(question.getDisplayOrder())) return false;
        if (hasAttachment != question.hasAttachment) return false;
        if (getSurveyId() != question.getSurveyId()) return false;
        if (getAttachmentId() != question.getAttachmentId()) return false;
        if (getTitle() != null ? !getTitle().equals(question.getTitle()) : question.getTitle() != null)
            return false;
        if (getDescription() != null ? !getDescription().equals(question.getDescription()) : question.getDescription() != null)
            return false;
        if (getType() != null ? !getType().equals(question.getType()) : question.getType() != null)
            return false;
        if (getOptions() != null ? !getOptions().equals(question.getOptions()) : question.getOptions() != null)
            return false;
        if (getSubQuestions() != null ? !getSubQuestions().equals(question.getSubQuestions()) : question.getSubQuestions() != null)
            return false;
        if (getSkipLogic() != null ? !getSkipLogic().equals(question.getSkipLogic()) : question.getSkipLogic() != null)
            return false;
        if (getAttachment() != null ? !getAttachment().equals(question.getAttachment()) : question.getAttachment() != null)
            return false;
        return getAcceptableAnswers() != null ? getAcceptableAnswers().equals(question.getAcceptableAnswers()) : question.getAcceptableAnswers() == null;

    }

    /**
     * Uses only id, mandatory, display order, survey id, attachment id, title and type. Each of
     * these is also compared by equals, so equal questions hash alike. Long ids are folded by XOR
     * of their halves; for example id 5 gives 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (isMandatory() ? 1 : 0);
        result = 31 * result + getDisplayOrder().hashCode();
        result = 31 * result + (int) (getSurveyId() ^ (getSurveyId() >>> 32));
        result = 31 * result + (int) (getAttachmentId() ^ (getAttachmentId() >>> 32));
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    /**
     * Integer.compare returns -1, 0 or 1 without subtraction, so extreme orders cannot overflow;
     * for example orders 2 and 5 give -1. Different questions with the same order compare as 0
     * even though equals is false, so a sorted set would keep only one of them.
     */
    @Override
    public int compareTo(Question question) {
        int first = this.getDisplayOrder();
        int second = question.getDisplayOrder();
        return Integer.compare(first, second);
    }

    /**
     * Appends " *" to mandatory titles, so "Age" becomes "Age *". A null title becomes the text
     * "null" through string concatenation.
     */
    public String getMandatoryTitle() {
        return getTitle() + (isMandatory() ? " *" : "");
    }
}
