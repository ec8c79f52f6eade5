/*
 * String values for a feedback record's sync state, kept at runtime;
 * FeedbackRepository.markPendingSync writes PENDING_SYNC through the feedback DAO.
 */
package com.fenvelia.brewsurvey.database.entity.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FeedbackSyncStatus {
    String PENDING_SYNC = "pending_sync";

    String SYNC_IN_PROGRESS = "sync_in_progress";

    String SYNC_FAILED = "sync_failed";

    String IN_SURVEY = "in_survey";

    String NOT_SYNC = "not_sync";
}
