/*
 * Adds deletion of one answer, returning a count, to the inherited inserts.
 */
package com.fenvelia.brewsurvey.database.dao;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;

public abstract class FeedbackAnswerDao extends BaseDao<FeedbackAnswer> {
    public abstract int delete(FeedbackAnswer answer);
}
