/*
 * Connects a numeric answer field to the survey's answer map. It shows any saved answer, then
 * checks the trimmed text as the user types, on the keyboard's Done action, and when focus leaves
 * or the view is attached. A valid entry turns loading on and stores the answer through
 * QuestionUtils marked valid. An invalid one shows an error, turns loading off and stores the
 * answer marked invalid. Validity depends only on the question's mandatory flag and the trimmed
 * text.
 */
package com.fenvelia.brewsurvey.binder.numeric;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.QuestionUtils;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.utils.Ui;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public class NumericBindingAdapter {

    public static String getTrimmedText(EditText textBox) {
        return textBox.getText().toString().trim();
    }

    public static void bindNumericInput(MaterialEditText numberInput,
                                        LinkedHashMap<Long, List<FeedbackAnswer>> answers,
                                        QuestionWithAnswers question,
                                        UserInputListener listener) {
        // The saved answer is shown before this bind's watcher exists, so filling the field here
        // does not pass through it.
        numberInput.setText(QuestionUtils.getAnswerText(answers, question));
        // Only attached while the field has focus
        TextWatcher innerHandler = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String answer = getTrimmedText(numberInput);
                // The text that gets stored is trimmed, so typing 42 followed by a space saves 42.
                if (isAnswerValid(question, answer)) {
                    listener.setLoading(true);
                    QuestionUtils.setSingleAnswer(answers, question.getQuestionId(),
                            answer, true, false, listener);
                } else {
                    numberInput.setError(numberInput.getContext().getResources().getString(R.string.check_text));
                    listener.setLoading(false);
                    QuestionUtils.setSingleAnswer(answers, question.getQuestionId(),
                            answer, false, false, listener);
                }
            }
        };
        numberInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action is handled, and returning true consumes it; other actions
            // return false so the field keeps its default behaviour. The keyboard is hidden before
            // the value is checked.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String textAnswer = getTrimmedText(numberInput);
                Ui.hideKeyboard(Ui.getActivity(numberInput.getContext()));
                if (isAnswerValid(question, textAnswer)) {
                    listener.setLoading(true);
                    QuestionUtils.setSingleAnswer(answers, question.getQuestionId(),
                            textAnswer, true, false, listener);
                } else {
                    numberInput.setError(numberInput.getContext().getResources().getString(R.string.check_text));
                    listener.setLoading(false);
                    QuestionUtils.setSingleAnswer(answers, question.getQuestionId(),
                            textAnswer, false, false, listener);
                }
                return true;
            }
            return false;
        });
        numberInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberInput.addTextChangedListener(innerHandler);
            } else {
                // On focus loss this bind's watcher is removed, so later text changes are not
                // saved through it. An invalid value here only turns loading off and stores
                // nothing.
                if (!isAnswerValid(question, getTrimmedText(numberInput))) {
                    listener.setLoading(false);
                }
                numberInput.removeTextChangedListener(innerHandler);
            }
        });
        Ui.replaceAttachListener(numberInput, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // When the row is attached again, an invalid value turns loading off so the
                // loading state is not left on for an invalid field.
                if (!isAnswerValid(question, getText(numberInput))) {
                    listener.setLoading(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }


    public static String getText(EditText numberInput) {
        return getTrimmedText(numberInput);
    }


    /**
     * Passes the question's mandatory flag along with the text to the shared helper, so the same
     * text can be judged differently for mandatory and optional questions.
     */
    public static boolean isValidNumber(QuestionWithAnswers question, String answer) {
        return CommonSurveyHelper.getInstance().isNotBlank(question.getQuestion().isMandatory(), answer);
    }

    public static boolean isAnswerValid(QuestionWithAnswers question, String answer) {
        return isValidNumber(question, answer);
    }
}
