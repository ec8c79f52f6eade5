/*
 * Lowercase string values for choice input options; with no @Retention, the default class-file
 * retention applies.
 */
package com.fenvelia.brewsurvey.database.entity.constant;

public @interface InputOptionType {
    String SINGLE_CHOICE = "single_choice";

    String MULTI_CHOICE = "multiple_choice";
}
