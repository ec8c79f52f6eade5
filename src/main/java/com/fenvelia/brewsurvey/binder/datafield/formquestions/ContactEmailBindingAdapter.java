/*
 * Binds an email field to a sub-question's answer and keeps the answer's validity in step with the
 * field. bindEmail shows any saved answer, then checks the trimmed text on each edit while the
 * field has focus, and again when the done key is pressed. Each check saves the text with a valid
 * flag and sets the listener's loading state; invalid text also gets an error message. Losing
 * focus or reattaching the view only clears the loading state, and only when the text is
 * unacceptable.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.datafield.DataFieldUtils;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.utils.Ui;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public class ContactEmailBindingAdapter {

    public static String getTrimmedText(MaterialEditText materialEditText) {
        // Leading and trailing whitespace is dropped, so "  x  " is checked and saved as "x".
        return materialEditText.getText().toString().trim();
    }

    public static boolean isEmailAcceptable(SubQuestion subQuestion, String email) {
        // Whether the email is accepted depends on the sub-question's mandatory flag as well as on
        // the text.
        return CommonSurveyHelper.getInstance().isValidEmail(subQuestion.getMandatory(), email);
    }

    public static void bindEmail(MaterialEditText emailEditText, SubQuestion subQuestion, LinkedHashMap<Long, List<FeedbackAnswer>> answerMap,
                                 UserInputListener inputListener) {
        // set previous Answer if exists
        emailEditText.setText(DataFieldUtils.getAnswerText(answerMap, subQuestion));

        // validate and save the email while it is typed
        TextWatcher emailTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Do Nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Do Nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean valid = isEmailAcceptable(subQuestion, getTrimmedText(emailEditText));
                // Both branches save the text, so the map holds what was typed; only the valid
                // flag, the loading state and the error differ.
                if (valid) {
                    inputListener.setLoading(true);
                    DataFieldUtils.saveAnswer(answerMap, subQuestion, getTrimmedText(emailEditText), true, inputListener);
                } else {
                    emailEditText.setError(emailEditText.getContext().getResources().getString(R.string.auth_email_invalid));
                    inputListener.setLoading(false);
                    DataFieldUtils.saveAnswer(answerMap, subQuestion, getTrimmedText(emailEditText), false, inputListener);
                }
            }
        };

        // Repeats the watcher's check when the done action fires, after hiding the keyboard. This
        // covers text that was never edited while the watcher was attached.
        emailEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Ui.hideKeyboard(Ui.getActivity(emailEditText.getContext()));
                boolean valid = isEmailAcceptable(subQuestion, getTrimmedText(emailEditText));
                if (valid) {
                    inputListener.setLoading(true);
                    DataFieldUtils.saveAnswer(answerMap, subQuestion, getTrimmedText(emailEditText), true, inputListener);
                } else {
                    emailEditText.setError(emailEditText.getContext().getResources().getString(R.string.auth_email_invalid));
                    inputListener.setLoading(false);
                    DataFieldUtils.saveAnswer(answerMap, subQuestion, getTrimmedText(emailEditText), false, inputListener);
                }
                // Returning true consumes the done action; any other action returns false and is
                // left to default handling.
                return true;
            }
            return false;
        });

        emailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The watcher is attached only while the field has focus, so text set while
                // binding a recycled row is not validated or saved as if it were typed.
                emailEditText.addTextChangedListener(emailTextWatcher);
            } else {
                if (!isEmailAcceptable(subQuestion, getTrimmedText(emailEditText))) {
                    inputListener.setLoading(false);
                }
                Ui.hideKeyboard(Ui.getActivity(emailEditText.getContext()));
                // Removing this same watcher instance on blur keeps the next focus from adding it
                // a second time.
                emailEditText.removeTextChangedListener(emailTextWatcher);
            }
        });

        // On reattach, an unacceptable answer clears the loading state, matching the check made on
        // blur.
        Ui.replaceAttachListener(emailEditText, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (!isEmailAcceptable(subQuestion, getTrimmedText(emailEditText))) {
                    inputListener.setLoading(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                //Do Nothing
            }
        });
    }
}
