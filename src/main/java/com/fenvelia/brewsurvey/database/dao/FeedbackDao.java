/*
 * Declares feedback storage keyed by sync status, with single-field updates and a bulk delete.
 * getFeedbacksWithAnswers is the only concrete method: it runs getFeedbacksByStatus and then one
 * getAnswersByFeedbackId query per feedback, so N feedbacks cost N+1 queries. The answers are set
 * in place on the returned Feedback objects.
 */
package com.fenvelia.brewsurvey.database.dao;

import com.fenvelia.brewsurvey.database.entity.Feedback;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.constant.FeedbackSyncStatus;

import java.util.List;

public abstract class FeedbackDao extends BaseDao<Feedback> {
    public abstract List<Feedback> getFeedbacksByStatus(@FeedbackSyncStatus String status);

    // Loads the feedbacks with the given status and attaches each one's answers.
    public List<Feedback> getFeedbacksWithAnswers(@FeedbackSyncStatus String status) {
        List<Feedback> feedbacks = getFeedbacksByStatus(status);
        for (Feedback feedback : feedbacks) {
            // Each lookup is a separate query keyed by the feedback's id; the feedback objects are
            // changed in place rather than copied.
            feedback.setAnswers(getAnswersByFeedbackId(feedback.getId()));
        }
        return feedbacks;
    }

    public abstract List<FeedbackAnswer> getAnswersByFeedbackId(long id);

    public abstract void update(Feedback feedback);

    public abstract void updateSyncStatus(@FeedbackSyncStatus String syncStatus, long id);

    public abstract void updateAnswer(long id, String answer);

    public abstract void updateAutoSubmitted(long id, boolean isAutoSubmitted);

    public abstract void updateEndTime(long id, long endTime);

    public abstract void deleteAll(List<Feedback> feedbacks);

    public abstract void updateSyncStatusByStatus(String oldStatus, String newStatus);
}
