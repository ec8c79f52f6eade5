package com.fenvelia.brewsurvey.ui.survey;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;

/**
 * Activity-scoped holder for the current survey and whether it was started.
 */
public class SurveyViewModel extends ViewModel {
    public MutableLiveData<CompositeSurvey> surveyLiveData = new MutableLiveData<>();

    /**
     * Plain field, not LiveData, so changes are not observed; callers read it with isSurveyStarted.
     */
    public boolean surveyStarted;

    public MutableLiveData<CompositeSurvey> getSurveyLiveData() {
        return surveyLiveData;
    }

    public boolean isSurveyStarted() {
        return surveyStarted;
    }

    public void setSurvey(CompositeSurvey survey) {
        surveyLiveData.setValue(survey);
    }

    public void setSurveyStarted(boolean surveyStarted) {
        this.surveyStarted = surveyStarted;
    }
}
