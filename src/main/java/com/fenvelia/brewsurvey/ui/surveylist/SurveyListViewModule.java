package com.fenvelia.brewsurvey.ui.surveylist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the sample and user survey lists across configuration changes, plus the editing flag the
 * list screen uses for its Play services dialog. Both lists start empty.
 */
public class SurveyListViewModule extends ViewModel {

    public final MutableLiveData<List<CompositeSurvey>> sampleSurveys = new MutableLiveData<>(new ArrayList<>());

    public final MutableLiveData<List<CompositeSurvey>> userSurveys = new MutableLiveData<>(new ArrayList<>());

    public boolean editing;

    public LiveData<List<CompositeSurvey>> getSampleSurveys() {
        return sampleSurveys;
    }

    public void setSampleSurveys(List<CompositeSurvey> surveys) {
        sampleSurveys.setValue(surveys);
    }

    public LiveData<List<CompositeSurvey>> getUserSurveys() {
        return userSurveys;
    }

    public void setUserSurveys(List<CompositeSurvey> surveys) {
        userSurveys.setValue(surveys);
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
