/*
 * Contract for writing a feedback record, its answers and its sync, end-time and auto-submit
 * fields; FeedbackRepository implements it over DAOs.
 */
package com.fenvelia.brewsurvey.database.repository;

import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;

/**
 * In FeedbackRepository, updateEndTime and setAutoSubmit return before their write completes.
 */
public interface FeedbackDataSource {

    long insertOrReplaceFeedback(Feedback feedback);

    void markPendingSync(Feedback feedback);

    void updateEndTime(long feedbackId, long endTimeEpoch);

    void setAutoSubmit(long feedbackId, boolean submit);

    /**
     * When toAdd is true, the answer is inserted and its new id returned; otherwise it is deleted
     * and the delete's result returned.
     */
    long addOrRemoveAnswer(FeedbackAnswer answer, boolean toAdd);

    void updateFeedback(Feedback feedback);
}
