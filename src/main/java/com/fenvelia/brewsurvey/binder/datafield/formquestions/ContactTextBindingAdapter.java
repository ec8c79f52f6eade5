/*
 * Static methods that tie a sub-question's edit field to the shared answer map. bindTextInput
 * wires the field so that edits made while it has focus and the Done action both go through
 * saveText. Losing focus or being attached again turns loading off when the text is unacceptable.
 * saveText checks the trimmed text with isAcceptable and passes the result to both setLoading and
 * DataFieldUtils.saveAnswer. ContactNumericBindingAdapter delegates to bindTextInput, so number
 * sub-questions follow the same rules.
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

/**
 * Binds a text sub-question, as ContactEmailBindingAdapter does for email: it restores the stored answer,
 * then checks and saves the text while typing (the field has focus) and on the Done action. A
 * mandatory sub-question needs non-blank text.
 */
public class ContactTextBindingAdapter {

    /**
     * Strips leading and trailing whitespace, so "  tea " is checked and saved as "tea".
     */
    public static String getTrimmedText(MaterialEditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean isAcceptable(SubQuestion subQuestion, String text) {
        return CommonSurveyHelper.getInstance().isNotBlank(subQuestion.getMandatory(), text);
    }

    /**
     * Saves the trimmed text: valid text is stored, invalid text removes the answer and shows an
     * error. The loading state follows validity.
     */
    public static void saveText(MaterialEditText editText, SubQuestion subQuestion,
                                LinkedHashMap<Long, List<FeedbackAnswer>> answerMap, UserInputListener inputListener) {
        boolean valid = isAcceptable(subQuestion, getTrimmedText(editText));
        if (!valid) {
            editText.setError(editText.getContext().getResources().getString(R.string.check_text));
        }
        inputListener.setLoading(valid);
        DataFieldUtils.saveAnswer(answerMap, subQuestion, getTrimmedText(editText), valid, inputListener);
    }

    /**
     * Runs on every bind of the row. The editor-action and focus listeners set here replace the
     * ones from the previous bind, because a view holds only one of each.
     */
    public static void bindTextInput(MaterialEditText editText, SubQuestion subQuestion,
                                 LinkedHashMap<Long, List<FeedbackAnswer>> answerMap, UserInputListener inputListener) {
        editText.setText(DataFieldUtils.getAnswerText(answerMap, subQuestion));

        // A new watcher is made on each bind and captured by the focus listener, so
        // removeTextChangedListener gets the same object that addTextChangedListener added.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                saveText(editText, subQuestion, answerMap, inputListener);
            }
        };

        // Returning true consumes Done so no default action follows; any other action returns
        // false and keeps its default handling.
        editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Ui.hideKeyboard(Ui.getActivity(editText.getContext()));
                saveText(editText, subQuestion, answerMap, inputListener);
                return true;
            }
            return false;
        });

        // The watcher is attached only while the field has focus, so restoring the answer above
        // saves nothing.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher);
            } else {
                // Only unacceptable text changes loading on blur; acceptable text leaves it as the
                // last save set it.
                if (!isAcceptable(subQuestion, getTrimmedText(editText))) {
                    inputListener.setLoading(false);
                }
                Ui.hideKeyboard(Ui.getActivity(editText.getContext()));
                editText.removeTextChangedListener(textWatcher);
            }
        });

        Ui.replaceAttachListener(editText, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Each attach checks the current text again, so a row that comes back on screen
                // with unacceptable text turns loading off once more.
                if (!isAcceptable(subQuestion, getTrimmedText(editText))) {
                    inputListener.setLoading(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}
