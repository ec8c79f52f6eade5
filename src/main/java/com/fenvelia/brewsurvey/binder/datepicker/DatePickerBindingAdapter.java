package com.fenvelia.brewsurvey.binder.datepicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvelia.brewsurvey.binder.QuestionUtils;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.fenvelia.brewsurvey.utils.Ui;

import me.drakeet.multitype.MultiTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Static methods used by the date question layout. The map and listener are static, so the most
 * recently built adapter serves every date row.
 */
public class DatePickerBindingAdapter {
    public static UserInputListener listener;
    public static LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;

    public DatePickerBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> userAnswers,
                                    UserInputListener userInputListener) {
        answersByQuestion = userAnswers;
        listener = userInputListener;
    }

    /**
     * Shows the stored date; without one the layout's prompt stays.
     */
    public static void bindDateText(AppCompatTextView dateText, QuestionWithAnswers question) {
        String date = QuestionUtils.getAnswerText(answersByQuestion, question);
        if (StringUtils.isNotEmpty(date)) {
            dateText.setText(date);
        }
    }

    public static void bindDatePicker(RelativeLayout pickerLayout, QuestionWithAnswers question, MultiTypeAdapter adapter) {
        pickerLayout.setOnClickListener(v -> {
            Activity activity = Ui.getActivity(v.getContext());
            Ui.prepareForDialog(activity);
            showDatePicker(activity, question, adapter);
        });
    }

    /**
     * Opens on today's date. The chosen date is stored as dd/MM/yyyy, the format of the date
     * sub-questions, and moves the survey on; the rows are redrawn to show it.
     */
    public static void showDatePicker(Activity activity, QuestionWithAnswers question, MultiTypeAdapter adapter) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener onDateSet = (view, year, month, day) -> {
            calendar.set(year, month, day);
            String date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime());
            QuestionUtils.setSingleAnswer(answersByQuestion, question.getQuestionId(), date, true, true, listener);
            adapter.notifyDataSetChanged();
            Ui.restoreAfterDialog(activity);
        };
        DatePickerDialog dialog = new DatePickerDialog(activity, onDateSet,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setOnCancelListener(d -> Ui.restoreAfterDialog(activity));
        dialog.show();
    }
}
