/*
 * Binds a checkbox to a sub-question's answer. It applies a font from assets and checks the box
 * only when an answer for the sub-question is already in the map. After that, every change is
 * saved through DataFieldUtils.saveAnswer as the text "true" or "false", with the valid flag equal
 * to the checked state.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.fenvelia.brewsurvey.binder.datafield.DataFieldUtils;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

public class ContactCheckBoxBindingAdapter {

    public static void bindCheckBox(AppCompatCheckBox checkBox, SubQuestion subQuestion,
                                    LinkedHashMap<Long, List<FeedbackAnswer>> answerMap,
                                    UserInputListener inputListener) {
        checkBox.setTypeface(Typeface.createFromAsset(checkBox.getContext().getResources().getAssets(), "fonts/RobotoSlab-Regular.ttf"));

        // set previous Answer if exists
        FeedbackAnswer previousAnswer = DataFieldUtils.findAnswer(answerMap, subQuestion);
        // Detaching the listener first keeps setChecked below from firing a listener left over
        // from a recycled row, which would save an answer the user never gave.
        checkBox.setOnCheckedChangeListener(null);
        if (previousAnswer != null) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // handle checked state change
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                DataFieldUtils.saveAnswer(answerMap, subQuestion, String.valueOf(isChecked), isChecked, inputListener));
    }
}
