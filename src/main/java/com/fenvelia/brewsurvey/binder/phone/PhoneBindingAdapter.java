/*
 * Keeps phone-question state in static fields that the constructor fills. An instance must
 * therefore be created before any static method runs, and every phone field bound afterwards
 * shares the same answer map, dial-code map and listener. bindCountryCode picks the dial code for
 * a question and saves any stored number again with that code. bindPhoneInput checks the typed
 * number on each change, on the Done action, on focus loss and on attach. Every change to the
 * answer map goes through storeAnswer, which updates the map and reports the result to the
 * listener.
 */
package com.fenvelia.brewsurvey.binder.phone;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.utils.Ui;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class PhoneBindingAdapter {
    /**
     * Answers keyed by question id. storeAnswer puts a single-item list here, so each phone
     * question it writes holds one answer.
     */
    public static LinkedHashMap<Long, List<FeedbackAnswer>> answers;
    public static UserInputListener inputListener;
    /**
     * The chosen dial code for each question id. getSavedPhoneNumber only reads a saved number
     * when the question has an entry here.
     */
    public static LinkedHashMap<Long, String> dialCodes;

    // Shares the given state with the static binding methods
    public PhoneBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> answers, LinkedHashMap<Long, String> dialCodes, UserInputListener userInputListener) {
        PhoneBindingAdapter.answers = answers;
        PhoneBindingAdapter.dialCodes = dialCodes;
        PhoneBindingAdapter.inputListener = userInputListener;
    }

    public static void bindCountryCode(MaterialEditText countryCodeEt, QuestionWithAnswers question, Country country) {
        // For example, if question 5 has no entry, the country's dial code is stored and shown. If
        // question 5 has a blank stored entry, the country's code is shown but the blank entry
        // stays in the map.
        if (dialCodes.containsKey(question.getQuestionId())) {
            String dialCode = dialCodes.get(question.getQuestionId());
            if (StringUtils.isNotBlank(dialCode))
                countryCodeEt.setText(dialCode);
            else {
                countryCodeEt.setText(country.getDialCode());
            }
        } else {
            dialCodes.put(question.getQuestionId(), country.getDialCode());
            countryCodeEt.setText(country.getDialCode());
        }
        // A saved number is joined with the code now in the field and stored again as valid, so
        // the stored answer picks up the current dial code.
        String phoneNo = getSavedPhoneNumber(question);
        if (StringUtils.isNotBlank(phoneNo)) {
            String cCode = countryCodeEt.getText().toString();
            String phoneNumber = CommonSurveyHelper.getInstance().joinWithSpace(cCode, phoneNo);
            storeAnswer(question.getQuestionId(), phoneNumber, true);
        }
    }

    public static void storeAnswer(long questionId, String text, boolean isValidAnswer) {
        FeedbackAnswer newAnswer;
        // Reuses the first stored answer object when there is one and overwrites its fields;
        // otherwise a new object is built.
        if (answers.containsKey(questionId) && !answers.get(questionId).isEmpty()) {
            newAnswer = answers.get(questionId).get(0);
        } else {
            newAnswer = new FeedbackAnswer();
        }
        newAnswer.setQuestionId(questionId);
        newAnswer.setChoiceId(0L);
        newAnswer.setOther(false);
        newAnswer.setAnswer(text);
        newAnswer.setQuestionType("PhoneNumber");
        // An invalid answer removes the question's entry, but the listener is still told about it,
        // with the valid flag false.
        if (isValidAnswer) {
            answers.put(questionId, Collections.singletonList(newAnswer));
        } else {
            answers.remove(questionId);
        }

        inputListener.onFeedbackAnswer(new CustomFeedBackAnswer(newAnswer, isValidAnswer, false));
    }

    public static void bindCopyOnClick(MaterialEditText phoneNumberTextView, QuestionWithAnswers question) {
        // A click hands the field's whole current text and the question id to the listener's
        // onTextAnswer.
        phoneNumberTextView.setOnClickListener(v -> {
            String text = phoneNumberTextView.getText().toString();
            inputListener.onTextAnswer(text, question.getQuestionId());
        });
    }


    public static void restoreText(MaterialEditText textView, QuestionWithAnswers question) {
        String phoneNo = getSavedPhoneNumber(question);
        textView.setText(phoneNo);
    }

    public static String getSavedPhoneNumber(QuestionWithAnswers question) {
        // Returns an empty string unless the question has a dial-code entry and a non-empty answer
        // list. In that case it returns the first answer's text after it passes through the
        // helper's lastWord.
        String phoneNo = "";
        if (dialCodes.containsKey(question.getQuestionId())) {
            if (answers.get(question.getQuestionId()) != null && !answers.get(question.getQuestionId()).isEmpty()) {
                phoneNo =
                        CommonSurveyHelper.getInstance().lastWord(answers.get(question.getQuestionId()).get(0).getAnswer());
            }
        }
        return phoneNo;
    }

    public static void saveAnswer(long questionId, String phoneNumber, boolean isAnswerValid) {
        storeAnswer(questionId, phoneNumber, isAnswerValid);
    }

    public static UserInputListener getInputListener() {
        return inputListener;
    }

    /**
     * Unlike the numeric field, this watcher is added on every bind, replacing the one from the
     * previous bind. It checks the untrimmed number text.
     */
    public static void bindPhoneInput(EditText numberInput, QuestionWithAnswers question, MaterialEditText countryCodeEt) {
        TextWatcher innerHandler = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String cCode = countryCodeEt.getText().toString();
                String phoneNo = numberInput.getText().toString();
                String phoneNumber = CommonSurveyHelper.getInstance().joinWithSpace(cCode, phoneNo);
                if (isAnswerValid(question, phoneNo)) {
                    getInputListener().setLoading(true);
                    saveAnswer(question.getQuestionId(), phoneNumber, true);
                } else {
                    numberInput.setError(numberInput.getContext().getResources().getString(R.string.phone_number_valid));
                    getInputListener().setLoading(false);
                    saveAnswer(question.getQuestionId(), phoneNumber, false);
                }
            }
        };
        // The previous bind's watcher is kept in the view tag under R.id.number, and removing it
        // first leaves one watcher from this method on the field. The tag is empty on the first
        // bind.
        numberInput.removeTextChangedListener((TextWatcher) numberInput.getTag(R.id.number));
        numberInput.addTextChangedListener(innerHandler);
        numberInput.setTag(R.id.number, innerHandler);
        numberInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Only Done is handled and consumed, and the keyboard is hidden before the check.
                // findActivity can return null when no Activity wraps the context.
                Ui.hideKeyboard(findActivity(numberInput.getContext()));
                String cCode = countryCodeEt.getText().toString();
                String phoneNo = numberInput.getText().toString();
                String phoneNumber = CommonSurveyHelper.getInstance().joinWithSpace(cCode, phoneNo);
                if (isPhoneValid(question, phoneNo)) {
                    inputListener.setLoading(true);
                    storeAnswer(question.getQuestionId(), phoneNumber, true);
                } else {
                    numberInput.setError(numberInput.getContext().getResources().getString(R.string.phone_number_valid));
                    inputListener.setLoading(false);
                    storeAnswer(question.getQuestionId(), phoneNumber, false);
                }
                return true;
            }
            return false;
        });
        // Focus loss clears any error and hides the keyboard, and turns loading off if the number
        // is invalid. Nothing is stored here, and gaining focus does nothing.
        numberInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!isPhoneValid(question, numberInput.getText().toString())) {
                    inputListener.setLoading(false);
                }
                numberInput.setError(null);
                Ui.hideKeyboard(findActivity(numberInput.getContext()));
            }
        });
        Ui.replaceAttachListener(numberInput, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // On attach, an invalid number turns loading off, and nothing is saved.
                String phoneNo = numberInput.getText().toString();
                if (!isAnswerValid(question, phoneNo)) {
                    getInputListener().setLoading(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    public static Activity findActivity(Context context) {
        // Unwraps context wrappers until it reaches an Activity. It returns null if the chain ends
        // first, as it does for an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isPhoneValid(QuestionWithAnswers question, String answer) {
        // Passes the mandatory flag and the untrimmed text to the helper's hasMinLength check;
        // isAnswerValid returns this same result.
        return CommonSurveyHelper.getInstance().hasMinLength(question.getQuestion().isMandatory(), answer);
    }

    public static boolean isAnswerValid(QuestionWithAnswers question, String answer) {
        return isPhoneValid(question, answer);
    }
}
