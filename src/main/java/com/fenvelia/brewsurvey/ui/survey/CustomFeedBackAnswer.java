package com.fenvelia.brewsurvey.ui.survey;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;

/**
 * An answer as a question view reports it to the survey host: the answer itself, whether it is
 * selected (false clears it), whether it counts for skip logic, and whether the survey moves on by
 * itself.
 */
public class CustomFeedBackAnswer {

    public final FeedbackAnswer feedbackAnswer;
    public final boolean selected;
    public final boolean mandatory;
    public final boolean autoAdvance;

    /**
     * A selected answer also counts for skip logic.
     */
    public CustomFeedBackAnswer(FeedbackAnswer feedbackAnswer, boolean selected, boolean autoAdvance) {
        this(feedbackAnswer, selected, selected, autoAdvance);
    }

    public CustomFeedBackAnswer(FeedbackAnswer feedbackAnswer, boolean selected, boolean mandatory, boolean autoAdvance) {
        this.feedbackAnswer = feedbackAnswer;
        this.selected = selected;
        this.mandatory = mandatory;
        this.autoAdvance = autoAdvance;
    }

    public FeedbackAnswer getFeedbackAnswer() {
        return feedbackAnswer;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isAutoAdvance() {
        return autoAdvance;
    }

    public void setAnswerFeedbackId(long feedbackId) {
        feedbackAnswer.setFeedbackId(feedbackId);
    }
}
