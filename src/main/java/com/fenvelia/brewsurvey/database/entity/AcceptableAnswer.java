/*
 * Holds one answer choice of a question together with ranking state: a ranked flag and a rank
 * order that reset clears. The natural order compares display order only, while equals and
 * hashCode use id, question id, display order, the other-option flag and the choice text. Options,
 * ranked and rankOrder take part in neither, so changing ranking state never alters equality or
 * hash. Two answers with the same display order compare as 0 even when they differ in other
 * fields.
 */
package com.fenvelia.brewsurvey.database.entity;

/**
 * An answer choice of a question, ordered by its display order.
 */
@SuppressWarnings("unused")
public class AcceptableAnswer implements Comparable<AcceptableAnswer> {
    /**
     * Column name constants for this entity's stored fields.
     */
    public interface Columns {
        String ID = "id";
        String QUESTION_ID = "question_id";
        String DISPLAY_ORDER = "display_order";
        String HAS_OTHER_OPTION = "has_other_option";
        String CHOICE = "choice";
    }

    private long id;
    private long questionId;
    private int displayOrder;
    private boolean hasOtherOption;
    private String choice;
    private Options options;

    /**
     * Mutable ranking state, kept out of equals and hashCode.
     */
    private boolean ranked;
    private int rankOrder;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AcceptableAnswer)) return false;

        AcceptableAnswer that = (AcceptableAnswer) obj;

        if (getId() != that.getId()) return false;
        if (getDisplayOrder() != that.getDisplayOrder()) return false;
        if (hasOtherOption() != that.hasOtherOption()) return false;
        if (getQuestionId() != that.getQuestionId()) return false;
        return getChoice() != null ? getChoice().equals(that.getChoice()) : that.getChoice() == null;

    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id into an int by XOR-ing its high and low halves, then mixes the
        // fields with factor 31; the fields match those in equals, so equal answers hash equally.
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (int) (getQuestionId() ^ (getQuestionId() >>> 32));
        result = 31 * result + getDisplayOrder();
        result = 31 * result + (hasOtherOption() ? 1 : 0);
        result = 31 * result + (getChoice() != null ? getChoice().hashCode() : 0);
        return result;
    }

    public String getChoice() {
        return choice;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public long getId() {
        return id;
    }

    public Options getOptions() {
        return options;
    }

    public long getQuestionId() {
        return questionId;
    }

    public int getRankOrder() {
        return rankOrder;
    }

    public boolean hasOtherOption() {
        return hasOtherOption;
    }

    public boolean isRanked() {
        return ranked;
    }

    /**
     * Marks the answer unranked with rank order -1. A newly built answer has rankOrder 0 until
     * reset is called.
     */
    public void reset() {
        setRankOrder(-1);
        setRanked(false);
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setHasOtherOption(boolean hasOtherOption) {
        this.hasOtherOption = hasOtherOption;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setRankOrder(int rankOrder) {
        this.rankOrder = rankOrder;
    }

    public void setRanked(boolean ranked) {
        this.ranked = ranked;
    }

    @Override
    public int compareTo(AcceptableAnswer other) {
        // Integer.compare does not overflow the way subtraction could; for example display orders
        // 1 and 3 give a negative result, so 1 sorts first.
        return Integer.compare(this.getDisplayOrder(), other.getDisplayOrder());
    }

}
