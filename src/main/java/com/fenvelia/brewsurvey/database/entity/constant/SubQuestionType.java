/*
 * String values for a sub-question's type. Several match QuestionType's values, such as "Text",
 * "SingleChoice" and "PhoneNumber", while DATE and CHECKBOX have no equal there.
 */
package com.fenvelia.brewsurvey.database.entity.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubQuestionType {

    String TEXT = "Text";

    String SINGLE_CHOICE = "SingleChoice";

    String MULTIPLE_CHOICE = "MultipleChoice";

    String PHONE = "PhoneNumber";

    String EMAIL = "Email";

    String NUMERIC = "NumericQuestion";

    String DATE = "DateFormat";

    String CHECKBOX = "Checkbox";
}
