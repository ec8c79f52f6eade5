package com.fenvelia.brewsurvey.ui.survey;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;

/**
 * Activity-scoped holder for the current survey and whether it was completed.
 */
public class SurveyViewModel extends ViewModel {
    public MutableLiveData<CompositeSurvey> surveyLiveData = new MutableLiveData<>();

    /**
     * Plain field, not LiveData, so changes are not observed; callers read it with isCompleted.
     */
    public boolean completed;

    public MutableLiveData<CompositeSurvey> getSurveyLiveData() {
        return surveyLiveData;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setSurvey(CompositeSurvey survey) {
        surveyLiveData.k(survey);
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
