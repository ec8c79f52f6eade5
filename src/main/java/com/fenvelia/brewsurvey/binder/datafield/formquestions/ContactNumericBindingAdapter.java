package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Binds a number sub-question as a text one (the layout's input type keeps it to digits): restores
 * the stored answer, then checks and saves the text while typing and on the Done action.
 */
public class ContactNumericBindingAdapter {

    public static void bindNumeric(MaterialEditText editText, SubQuestion subQuestion,
                                   LinkedHashMap<Long, List<FeedbackAnswer>> answerMap, UserInputListener inputListener) {
        ContactTextBindingAdapter.bindTextInput(editText, subQuestion, answerMap, inputListener);
    }
}
