/*
 * Gson model for a survey list reply, mapping the "success" and "surveys" keys onto a boxed flag
 * and a list of Survey entities.
 */
package com.fenvelia.brewsurvey.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenvelia.brewsurvey.database.entity.Survey;

import java.util.List;

public class SurveysListResponseModel {

    @SerializedName("success")
    private Boolean success;
    /**
     * Starts as null, so callers of getSurveyList must handle null when no list was parsed or set.
     */
    @SerializedName("surveys")
    private List<Survey> surveyList = null;


    public Boolean getSuccess() {
        return success;
    }

    public List<Survey> getSurveyList() {
        return surveyList;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setSurveyList(List<Survey> surveyList) {
        this.surveyList = surveyList;
    }


}
