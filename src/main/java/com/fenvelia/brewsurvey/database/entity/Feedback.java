/*
 * Holds one survey response as a plain data record: the survey it belongs to, start and end
 * timestamps, whether it was submitted automatically, a sync status string, a retry counter, a
 * location and its list of answers. Columns gives the column name for each scalar field; location
 * and answers have no entry there. The two-way equals covers only the identifying and timing
 * fields, while toString prints everything, so two equal responses can still print differently.
 */
package com.fenvelia.brewsurvey.database.entity;

import com.fenvelia.brewsurvey.database.entity.constant.FeedbackSyncStatus;

import java.util.ArrayList;
import java.util.List;

public class Feedback {
    private long id;
    private long surveyId;
    private long startTime;
    private long endTime;
    private boolean isAutoSubmitted;
    private String syncStatus;
    /**
     * No constructor sets this, so it stays 0 until setRetryCount is called.
     */
    private int retryCount = 0;
    private LocationAddress location;
    /**
     * Starts as an empty list, so getAnswers returns a non-null list unless setAnswers(null) is
     * called. The getter hands out this same list, so adding to it changes this response.
     */
    private List<FeedbackAnswer> answers = new ArrayList<>();

    public interface Columns {
        String ID = "id";
        String SURVEY_ID = "survey_id";
        String START_TIME = "start_time";
        String END_TIME = "end_time";
        String IS_AUTO_SUBMITTED = "is_auto_submitted";
        String SYNC_STATUS = "sync_status";
        String RETRY_COUNT = "retry_count";
    }

    public Feedback() {

    }

    public Feedback(long id, long surveyId, long startTime, long endTime,
                    boolean isAutoSubmitted, @FeedbackSyncStatus String syncStatus, LocationAddress location) {
        this.id = id;
        this.surveyId = surveyId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isAutoSubmitted = isAutoSubmitted;
        this.syncStatus = syncStatus;
        this.location = location;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(long surveyId) {
        this.surveyId = surveyId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isAutoSubmitted() {
        return isAutoSubmitted;
    }

    public void setAutoSubmitted(boolean autoSubmitted) {
        isAutoSubmitted = autoSubmitted;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public LocationAddress getLocation() {
        return location;
    }

    public void setLocation(LocationAddress location) {
        this.location = location;
    }

    public List<FeedbackAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<FeedbackAnswer> answers) {
        this.answers = answers;
    }

    /**
     * Compares id, surveyId, the auto-submit flag, both timestamps, syncStatus and location.
     * retryCount and answers are ignored, so a response whose retry count went from 0 to 3 still
     * equals its earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Feedback)) return false;

        Feedback feedback = (Feedback) o;

        if (getId() != feedback.getId()) return false;
        if (getSurveyId() != feedback.getSurveyId()) return false;
        if (isAutoSubmitted() != feedback.isAutoSubmitted()) return false;
        if (startTime != feedback.startTime) return false;
        if (endTime != feedback.endTime) return false;
        // Null-safe check: two null statuses count as equal, while null against any non-null
        // status does not.
        if (getSyncStatus() != null ? !getSyncStatus().equals(feedback.getSyncStatus()) : feedback.getSyncStatus() != null)
            return false;
        return getLocation() != null ? getLocation().equals(feedback.getLocation()) : feedback.getLocation() == null;

    }

    @Override
    public String toString() {
        return "Feedback{" +
                "id=" + id +
                ", surveyId=" + surveyId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", isAutoSubmitted=" + isAutoSubmitted +
                ", syncStatus='" + syncStatus + '\'' +
                ", retryCount=" + retryCount +
                ", location=" + location +
                ", answers=" + answers +
                '}';
    }
}
