/*
 * Wires a date text field to a sub-question's answer. bindDate shows any saved answer and opens a
 * date picker on click. When a date is chosen, showDatePicker formats it, saves it into the answer
 * map and invalidates the binding so the views refresh. It also undoes whatever
 * Ui.prepareForDialog set up, and that restore runs both when a date is set and when the dialog is
 * cancelled.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.datafield.DataFieldUtils;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.utils.Ui;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class ContactDateBindingAdapter {

    public static void bindDate(MaterialEditText dateEditText, SubQuestion subQuestion,
                                LinkedHashMap<Long, List<FeedbackAnswer>> answerMap,
                                ViewDataBinding viewDataBinding, UserInputListener inputListener) {
        // set previous Answer if exists
        dateEditText.setText(DataFieldUtils.getAnswerText(answerMap, subQuestion));

        // open a date picker on click
        Context context = dateEditText.getContext();
        // The activity is looked up from the field's context at click time, both to prepare the
        // screen and to host the dialog.
        dateEditText.setOnClickListener(v -> {
            Ui.prepareForDialog(Ui.getActivity(context));
            showDatePicker(Ui.getActivity(context), subQuestion, answerMap, viewDataBinding, inputListener);
        });
    }

    public static void showDatePicker(final Activity activity, final SubQuestion subQuestion,
                                      final LinkedHashMap<Long, List<FeedbackAnswer>> answerMap,
                                      final ViewDataBinding viewDataBinding, UserInputListener inputListener) {
        // The calendar starts at the current date, and that is the day the dialog opens on; a
        // saved answer does not change the starting day.
        final Calendar myCalendar = Calendar.getInstance();


        DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            // The sub-question's own format is used when it has options. Otherwise dates come out
            // as dd/MM/yyyy, so day 5 with month index 2 becomes 05/03 followed by the four-digit
            // year.
            String format = "dd/MM/yyyy";
            if (subQuestion.getOptions() != null) {
                format = subQuestion.getOptions().getSanitizedFormat();
            }

            myCalendar.set(Calendar.YEAR, year);
            // The picker's month is zero-based like Calendar.MONTH, so it is set without any +1
            // adjustment.
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);

            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            String formattedDateText = sdf.format(myCalendar.getTime());
            DataFieldUtils.saveAnswer(answerMap, subQuestion, formattedDateText, true, inputListener);
            viewDataBinding.invalidateAll();
            Ui.restoreAfterDialog(activity);
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setOnCancelListener(dialog -> Ui.restoreAfterDialog(activity));
        datePickerDialog.show();
    }
}
