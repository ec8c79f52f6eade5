package com.fenvelia.brewsurvey.rest.response;

/**
 * Reply to a feedback submission. Only its arrival is used, not its content.
 */
public class FeedbackResponseModel {
}
