/*
 * Wraps a feedback list. The constructor replaces the initial empty list with the caller's own
 * list reference, not a copy.
 */
package com.fenvelia.brewsurvey.rest.request;

import com.fenvelia.brewsurvey.database.entity.Feedback;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRequestModel {

    private List<Feedback> feedbacks = new ArrayList<>();

    public FeedbackRequestModel(List<Feedback> feedbackList) {
        feedbacks = feedbackList;
    }
}
