/*
 * Static helpers for the email question: bindText fills the field from a shared map of answers by
 * question id, and attachListeners wires the field so edits, the Done key, focus loss and
 * reattachment check the trimmed text. The check goes through CommonSurveyHelper.isValidEmail with
 * the question's mandatory flag, and its result goes to the listener's setLoading and, for edits
 * and Done, to updateAnswer. updateAnswer keeps at most one answer per question in the map and
 * notifies the listener on each call. The constructor's static assignments must run first, and a
 * later instance overwrites them for every field.
 */
package com.fenvelia.brewsurvey.binder.email;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.utils.Ui;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class EmailBindingAdapter {
    public static UserInputListener listener;
    public static LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;

    public EmailBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> userAnswers,
                               UserInputListener userInputListener) {
        answersByQuestion = userAnswers;
        listener = userInputListener;
    }

    public static void bindText(MaterialEditText customNextMaterialEditText,
                                QuestionWithAnswers question) {

        customNextMaterialEditText.setText(getAnswer2(question));
    }

    public static void attachListeners(MaterialEditText customNextMaterialEditText,
                                       QuestionWithAnswers question) {

        // The watcher is attached only while the field has focus, so text set by bindText while
        // the field is unfocused triggers no save.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-checks the whole trimmed text, so the stored answer is replaced or
                // removed after each keystroke.
                if (CommonSurveyHelper.getInstance()
                        .isValidEmail(question.getQuestion().isMandatory(), getEmailText(
                                customNextMaterialEditText))) {
                    getListener().setLoading(true);
                    saveAnswer(question.getQuestionId(), getEmailText(customNextMaterialEditText), true);
                } else {
                    // Invalid text shows auth_email_invalid on the field and still calls
                    // saveAnswer with false, which drops the stored answer.
                    customNextMaterialEditText.setError(customNextMaterialEditText.getContext()
                            .getResources().getString(R.string.auth_email_invalid));

                    getListener().setLoading(false);
                    saveAnswer(question.getQuestionId(), getEmailText(customNextMaterialEditText), false);
                }
            }
        };

        customNextMaterialEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action is consumed; returning false for other actions leaves them to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Ui.hideKeyboard(findActivity(
                        customNextMaterialEditText.getContext()));

                if (CommonSurveyHelper.getInstance()
                        .isValidEmail(question.getQuestion().isMandatory(), getTrimmedText(
                                customNextMaterialEditText))) {
                    getListener().setLoading(true);
                    updateAnswer(question.getQuestionId(), getTrimmedText(customNextMaterialEditText), true);
                } else {
                    customNextMaterialEditText.setError(customNextMaterialEditText.getContext()
                            .getResources().getString(R.string.auth_email_invalid));

                    getListener().setLoading(false);
                    updateAnswer(question.getQuestionId(), getTrimmedText(customNextMaterialEditText), false);
                }

                return true;
            }

            return false;
        });

        customNextMaterialEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                customNextMaterialEditText.addTextChangedListener(textWatcher);
            } else {
                // Leaving the field with invalid text calls setLoading(false) but, unlike the Done
                // path, stores nothing.
                if (!CommonSurveyHelper.getInstance()
                        .isValidEmail(question.getQuestion().isMandatory(), getTrimmedText(
                                customNextMaterialEditText))) {
                    getListener().setLoading(false);
                }
                Ui.hideKeyboard(findActivity(customNextMaterialEditText.getContext()));
                customNextMaterialEditText.removeTextChangedListener(textWatcher);
            }
        });

        Ui.replaceAttachListener(customNextMaterialEditText,
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // On reattachment, such as when the row scrolls back into view, invalid
                        // text again calls setLoading(false).
                        if (!CommonSurveyHelper.getInstance()
                                .isValidEmail(question.getQuestion().isMandatory(), getEmailText(
                                        customNextMaterialEditText))) {
                            getListener().setLoading(false);
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
    }


    public static UserInputListener getListener() {
        return listener;
    }

    public static void saveAnswer(long questionId, String emailText, boolean shouldNextButtonBeEnabled) {
        updateAnswer(questionId, emailText, shouldNextButtonBeEnabled);
    }

    /**
     * An existing first answer object is reused and changed in place; otherwise a new
     * FeedbackAnswer is made.
     */
    public static void updateAnswer(long questionId, String answerText, boolean shouldNextButtonBeEnabled) {
        final FeedbackAnswer answer;
        if (answersByQuestion.containsKey(questionId) &&
                !answersByQuestion.get(questionId).isEmpty()) {
            answer = answersByQuestion.get(questionId).get(0);
        } else {
            answer = new FeedbackAnswer();
        }

        answer.setQuestionId(questionId);
        // Email answers have no choice, so choice id 0 and other false are set on every save.
        answer.setChoiceId(0L);
        answer.setOther(false);
        answer.setAnswer(answerText);
        answer.setQuestionType("Email");

        if (shouldNextButtonBeEnabled) {
            // A valid answer replaces the entry with a one-element immutable list, an invalid one
            // removes the entry, yet the listener below still gets the answer with the flag false.
            answersByQuestion.put(questionId, Collections.singletonList(answer));
        } else {
            answersByQuestion.remove(questionId);
        }
        listener.onFeedbackAnswer(new CustomFeedBackAnswer(answer, shouldNextButtonBeEnabled, false));
    }

    public static String getEmailText(MaterialEditText emailMaterialEditText) {
        return getTrimmedText(emailMaterialEditText);
    }

    public static String getTrimmedText(MaterialEditText emailMaterialEditText) {
        return emailMaterialEditText.getText().toString().trim();
    }

    public static String getAnswer2(QuestionWithAnswers question) {
        // A present entry is expected to hold at least one element; updateAnswer only ever stores
        // one-element lists.
        if (answersByQuestion.containsKey(question.getQuestionId()) &&
                answersByQuestion.get(question.getQuestionId()).get(0) != null) {

            return answersByQuestion.get(question.getQuestionId()).get(0).getAnswer();
        }
        return "";
    }

    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears: a ContextThemeWrapper around an
        // Activity yields that Activity after one step, and a chain with no Activity yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
