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
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.fenvelia.brewsurvey.utils.Ui;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Binds a phone sub-question, as PhoneBindingAdapter does for phone questions. The answer is the
 * dial code and the number joined by a space; dial codes are kept per sub-question id.
 */
public class ContactPhoneBindingAdapter {

    /**
     * The number part of the stored answer, "" when there is none.
     */
    public static String getSavedNumber(SubQuestion subQuestion, LinkedHashMap<Long, List<FeedbackAnswer>> answerMap) {
        String answer = DataFieldUtils.getAnswerText(answerMap, subQuestion);
        return StringUtils.isNotEmpty(answer) ? CommonSurveyHelper.getInstance().lastWord(answer) : "";
    }

    /**
     * Shows the chosen dial code, or the default country's, which is then kept as chosen. A stored
     * number is stored again with the code shown. A tap opens the country picker for this
     * sub-question.
     */
    public static void bindPhoneInput(MaterialEditText countryCodeInput, SubQuestion subQuestion,
                                      LinkedHashMap<Long, String> dialCodes, Country country,
                                      LinkedHashMap<Long, List<FeedbackAnswer>> answerMap,
                                      UserInputListener inputListener) {
        CommonSurveyHelper.getInstance().styleDarkEditText(countryCodeInput, countryCodeInput.getContext());
        String dialCode = dialCodes.get(subQuestion.getId());
        if (!StringUtils.isNotEmpty(dialCode)) {
            dialCode = country.getDialCode();
            dialCodes.put(subQuestion.getId(), dialCode);
        }
        countryCodeInput.setText(dialCode);

        String number = getSavedNumber(subQuestion, answerMap);
        String phoneNumber = CommonSurveyHelper.getInstance().joinWithSpace(dialCode, number);
        if (StringUtils.isNotEmpty(number)
                && !phoneNumber.equals(DataFieldUtils.getAnswerText(answerMap, subQuestion))) {
            DataFieldUtils.saveAnswer(answerMap, subQuestion, phoneNumber, true, inputListener);
        }

        countryCodeInput.setOnClickListener(v ->
                inputListener.onTextAnswer(countryCodeInput.getText().toString(), subQuestion.getId()));
    }

    public static boolean isAcceptable(SubQuestion subQuestion, String number) {
        return CommonSurveyHelper.getInstance().hasMinLength(subQuestion.getMandatory(), number);
    }

    /**
     * Saves the dial code and the typed number: a valid number is stored, an invalid one removes
     * the answer and shows an error. The loading state follows validity.
     */
    public static void saveNumber(MaterialEditText phoneInput, SubQuestion subQuestion,
                                  LinkedHashMap<Long, String> dialCodes,
                                  LinkedHashMap<Long, List<FeedbackAnswer>> answerMap,
                                  UserInputListener inputListener) {
        String number = phoneInput.getText().toString().trim();
        boolean valid = isAcceptable(subQuestion, number);
        if (!valid) {
            phoneInput.setError(phoneInput.getContext().getResources().getString(R.string.phone_number_valid));
        }
        inputListener.setLoading(valid);
        String phoneNumber = CommonSurveyHelper.getInstance().joinWithSpace(dialCodes.get(subQuestion.getId()), number);
        DataFieldUtils.saveAnswer(answerMap, subQuestion, phoneNumber, valid, inputListener);
    }

    /**
     * Restores the stored number, then saves it while typing (the field has focus) and on the Done
     * action.
     */
    public static void bindPhoneFeedback(MaterialEditText phoneInput, SubQuestion subQuestion,
                                         LinkedHashMap<Long, String> dialCodes,
                                         LinkedHashMap<Long, List<FeedbackAnswer>> answerMap,
                                         UserInputListener inputListener) {
        CommonSurveyHelper.getInstance().styleDarkEditText(phoneInput, phoneInput.getContext());
        phoneInput.setText(getSavedNumber(subQuestion, answerMap));

        TextWatcher numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                saveNumber(phoneInput, subQuestion, dialCodes, answerMap, inputListener);
            }
        };

        phoneInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Ui.hideKeyboard(Ui.getActivity(phoneInput.getContext()));
                saveNumber(phoneInput, subQuestion, dialCodes, answerMap, inputListener);
                return true;
            }
            return false;
        });

        phoneInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                phoneInput.addTextChangedListener(numberWatcher);
            } else {
                if (!isAcceptable(subQuestion, phoneInput.getText().toString().trim())) {
                    inputListener.setLoading(false);
                }
                Ui.hideKeyboard(Ui.getActivity(phoneInput.getContext()));
                phoneInput.removeTextChangedListener(numberWatcher);
            }
        });

        Ui.replaceAttachListener(phoneInput, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (!isAcceptable(subQuestion, phoneInput.getText().toString().trim())) {
                    inputListener.setLoading(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}
