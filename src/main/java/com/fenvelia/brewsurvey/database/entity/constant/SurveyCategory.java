/*
 * String values for a survey's category; with source retention, only the inlined constants remain
 * after compiling.
 */
package com.fenvelia.brewsurvey.database.entity.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SurveyCategory {
    String MASTER = "master";

    String PERSONAL = "personal";

    String DEMO = "demo";
}
