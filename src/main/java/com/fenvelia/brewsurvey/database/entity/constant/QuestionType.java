/*
 * Case-sensitive string values naming each question type. SOURCE retention drops the annotation
 * after compiling, but the constants are compile-time values and are inlined wherever they are
 * used.
 */
package com.fenvelia.brewsurvey.database.entity.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuestionType {
    String TEXT = "Text";

    String DATA_FIELD = "DataField";

    String DROP_DOWN = "Dropdown";

    String RATING = "Rating";

    String EMOTICON = "Emoticon";

    String ACCEPT_REJECT = "AcceptReject";

    String LIKE_DISLIKE = "LikeDislike";

    String NUMERIC_SCALE = "NumericScale";

    String CALENDAR = "Calendar";

    String SINGLE_CHOICE = "SingleChoice";

    String MULTI_CHOICE = "MultipleChoice";

    String PHONE_NUMBER = "PhoneNumber";

    String EMAIL = "Email";

    String MATRIX = "MatrixQuestion";

    /**
     * FeedbackRepository compares an answer's question type to this exact value with equals to
     * decide whether to add or remove an image upload row.
     */
    String IMAGE_UPLOAD = "ImageUpload";

    String RANK = "Rank";

    String NUMERIC = "NumericQuestion";

}
