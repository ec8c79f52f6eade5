/*
 * String values for an attachment's download state, held as constants of an annotation kept at
 * runtime.
 */
package com.fenvelia.brewsurvey.database.entity.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AttachmentDownloadStatus {
    String DONE = "done";

    String IN_PROGRESS = "in_progress";

    String PENDING = "pending";
}
