/*
 * Holds the answers map and the input listener in static fields and connects a free-text field to
 * them. bindText fills the field from the stored answer. attachListeners makes edits, the
 * keyboard's Done action, focus loss and re-attachment check the trimmed text, and then record the
 * answer, drop it or reset loading. Because the fields are static, every instance and every bound
 * field shares the map and listener set by the latest constructor call. storeAnswer is the single
 * write path: it edits the question's map entry and then always notifies the listener.
 */
package com.fenvelia.brewsurvey.binder.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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

import timber.log.Timber;

public class TextBindingAdapter {
    public static LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;
    public static UserInputListener listener;

    public TextBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion, UserInputListener listener) {
        TextBindingAdapter.answersByQuestion = answersByQuestion;
        TextBindingAdapter.listener = listener;
    }

    public static String getAnswerText(QuestionWithAnswers question) {
        // Returns the first stored answer's text for the question, or an empty string when the map
        // has no entry for it.
        if (answersByQuestion.containsKey(question.getQuestionId()) && answersByQuestion.get(question.getQuestionId()).get(0) != null) {
            return answersByQuestion.get(question.getQuestionId()).get(0).getAnswer();
        }

        return "";
    }

    public static UserInputListener getListener() {
        return listener;
    }

    public static void saveText(long questionId, String readText, boolean storeAnswer) {
        storeAnswer(questionId, readText, storeAnswer);
    }

    public static String readText(EditText editText) {
        return getTrimmedText(editText);
    }

    public static long getQuestionId(QuestionWithAnswers question) {
        return questionIdOf(question);
    }

    public static String getTrimmedText(final EditText editText) {
        return editText.getText().toString().trim();
    }

    public static long questionIdOf(final QuestionWithAnswers question) {
        return question.getQuestionId();
    }

    public static void storeAnswer(long questionId, String answer, boolean isValid) {
        FeedbackAnswer feedbackAnswer;
        // Reuses the first stored answer object when one exists, so its fields are edited in place
        // rather than a second answer being made for the same question.
        if (answersByQuestion.containsKey(questionId) && !answersByQuestion.get(questionId).isEmpty()) {
            feedbackAnswer = answersByQuestion.get(questionId).get(0);
        } else {
            feedbackAnswer = new FeedbackAnswer();
        }

        feedbackAnswer.setQuestionId(questionId);
        // Text answers carry no choice, so the choice id is zero and the other flag is false.
        feedbackAnswer.setChoiceId(0L);
        feedbackAnswer.setOther(false);
        feedbackAnswer.setAnswer(answer);
        feedbackAnswer.setQuestionType("Text");

        // Example: saving "hi" as valid for question 5 maps 5 to a one-element list holding that
        // answer. A later invalid save removes key 5, yet the same object, now holding the new
        // text, still goes to the listener with the valid flag false.
        if (isValid) {
            // singletonList is immutable, so other code cannot add to this list and must replace
            // the whole entry, as this line does.
            answersByQuestion.put(questionId, Collections.singletonList(feedbackAnswer));
        } else {
            answersByQuestion.remove(questionId);
        }

        // Runs for both outcomes, so the listener learns of rejected input as well as accepted
        // text.
        listener.onFeedbackAnswer(new CustomFeedBackAnswer(feedbackAnswer, isValid, false));
    }

    public static void bindText(MaterialEditText editText, QuestionWithAnswers question) {
        editText.setText(getAnswerText(question));
    }

    public static void attachListeners(MaterialEditText editText, QuestionWithAnswers question) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                //Check if it is not blank

                if (CommonSurveyHelper.getInstance().isNotBlank(question.getQuestion().isMandatory(), readText(editText))) {
                    Timber.d("Debug - afterTextChanged valid %s %s", readText(editText), getQuestionId(question));
                    getListener().setLoading(true);
                    saveText(getQuestionId(question), readText(editText), true);
                } else {
                    Timber.d("Debug - afterTextChanged valid %s %s", readText(editText), getQuestionId(question));
                    // Shows the check_text string as the field's error, then the save below
                    // removes the question's entry from the map.
                    editText.setError(editText.getContext().getResources().getString(R.string.check_text));
                    getListener().setLoading(false);
                    saveText(getQuestionId(question), readText(editText), false);
                }
            }
        };

        // Setting this replaces any earlier action listener on the field. Returning true consumes
        // Done so default handling does not run; other actions fall through.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                //Hide the keyboard
                Ui.hideKeyboard(Ui.getActivity(editText.getContext()));

                //Check if it is not blank
                if (CommonSurveyHelper.getInstance().isNotBlank(question.getQuestion().isMandatory(), getTrimmedText(editText))) {
                    listener.setLoading(true);
                    storeAnswer(questionIdOf(question), getTrimmedText(editText), true);
                } else {
                    editText.setError(editText.getContext().getResources().getString(R.string.check_text));
                    listener.setLoading(false);
                    storeAnswer(questionIdOf(question), getTrimmedText(editText), false);
                }

                return true;
            }
            return false;
        });

        // The watcher is attached only while the field has focus, so text set programmatically
        // while it is unfocused, as bindText does, does not trigger a save.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher);
            } else {
                // Leaving the field with text that fails the check only sets loading to false;
                // nothing is stored on focus loss.
                if (!CommonSurveyHelper.getInstance().isNotBlank(question.getQuestion().isMandatory(), getTrimmedText(editText))) {
                    listener.setLoading(false);
                }
                editText.removeTextChangedListener(textWatcher);
            }
        });

        Ui.replaceAttachListener(editText, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
                // When the field is attached to a window again with text that fails the check,
                // loading is set to false.
                if (!CommonSurveyHelper.getInstance().isNotBlank(question.getQuestion().isMandatory(), readText(editText))) {
                    getListener().setLoading(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(final View v) {
            }
        });
    }
}
