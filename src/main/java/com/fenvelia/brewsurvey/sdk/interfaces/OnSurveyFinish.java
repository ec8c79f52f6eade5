package com.fenvelia.brewsurvey.sdk.interfaces;

/*
 to call back when survey completes
 */
public interface OnSurveyFinish {

    /**
     * Takes no arguments, so implementers must already hold any state they need.
     */
    void finishSurvey();
}
