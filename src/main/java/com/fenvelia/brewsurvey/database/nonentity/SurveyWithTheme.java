/*
 * A plain holder pairing a survey with its theme, with getters and setters and no logic of its
 * own.
 */
package com.fenvelia.brewsurvey.database.nonentity;

import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Theme;

public class SurveyWithTheme {
    private Survey survey;

    private Theme theme;

    public Survey getSurvey() {
        return survey;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }
}
