/*
 * Static binding logic for single-choice option rows, each a radio button plus a free-text field
 * used by an "other" option. bindOption wires clicks to onOptionClicked and restores the row from
 * the shared answer map. A click records one FeedbackAnswer per question through saveAnswer and
 * refreshes the whole list, so each row re-runs restoreState and only the chosen button stays
 * checked. bindOtherText keeps the typed "other" answer in sync. The map and listener are static
 * and come from the latest constructor call, which must happen before any method here.
 */
package com.fenvelia.brewsurvey.binder.singlechoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SingleChoiceBindingAdapter {
    public static LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;
    public static UserInputListener listener;

    public SingleChoiceBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers, UserInputListener listener) {
        SingleChoiceBindingAdapter.feedbackAnswers = feedbackAnswers;
        SingleChoiceBindingAdapter.listener = listener;
    }

    /**
     * Returns the raw map type, so callers such as afterTextChanged must cast the lists and
     * answers they read.
     */
    public static LinkedHashMap getFeedbackAnswers() {
        return feedbackAnswers;
    }

    public static void recordAnswer(QuestionWithAnswers answers, String value, AcceptableAnswer acceptableAnswer, boolean addCards) {
        saveAnswer(answers, value, acceptableAnswer, addCards);
    }

    public static void bindOption(RadioButton radioButton, AcceptableAnswer option, MaterialEditText other, MultiTypeAdapter adapter, RelativeLayout layout, QuestionWithAnswers answers) {
        radioButton.setOnClickListener(view -> {
            onOptionClicked(radioButton, option, adapter, answers);
        });
        // The cast needs the row to hold an AppCompatRadioButton; any other RadioButton throws
        // ClassCastException.
        restoreState((AppCompatRadioButton) radioButton, option, other);
    }

    public static void onOptionClicked(RadioButton radioButton, AcceptableAnswer option, MultiTypeAdapter adapter, QuestionWithAnswers answers) {
        // Clicking the already-saved option returns early, so tapping the "other" option again
        // does not wipe its typed text. A new choice saves the button's label, or an empty string
        // for an "other" option, whose text arrives later through bindOtherText.
        if (feedbackAnswers.get(option.getQuestionId()) != null && !feedbackAnswers.get(option.getQuestionId()).isEmpty()) {
            FeedbackAnswer localFA = feedbackAnswers.get(option.getQuestionId()).get(0);
            if (option.getId() == localFA.getChoiceId()) {
                return;
            }
        }
        recordAnswer(answers, option.hasOtherOption() ? "" : radioButton.getText().toString(), option, true);
        // Rebinding all rows lets restoreState uncheck the previously chosen button.
        adapter.notifyDataSetChanged();
    }

    public static void bindOtherText(MaterialEditText other, QuestionWithAnswers _answers) {
        other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // The field's tag must hold its AcceptableAnswer. Typed text is recorded only
                // while the saved answer is an "other" answer, and then with userSelected false.
                // Raw text is compared with the trimmed saved text, so typing "tea " over a saved
                // "tea" records "tea" again.
                AcceptableAnswer acceptableAnswer = (AcceptableAnswer) other.getTag();
                if (getFeedbackAnswers().get(acceptableAnswer.getQuestionId()) != null &&
                        !((List) getFeedbackAnswers().get(acceptableAnswer.getQuestionId())).isEmpty()) {
                    FeedbackAnswer localFbAnswer = (FeedbackAnswer) ((List) getFeedbackAnswers().get(acceptableAnswer.getQuestionId())).get(0);
                    if (localFbAnswer != null && localFbAnswer.isOther()) {
                        if (!text.toString().equals(localFbAnswer.getAnswer())) {
                            recordAnswer(_answers, text.toString().trim(), acceptableAnswer, false);
                        }
                    }
                }
            }
        });

        other.setOnFocusChangeListener((view, focused) -> {
            if (!focused) {
                // On losing focus, setLoading(false) is called when isNotBlank returns false for
                // the question's mandatory flag and the current text.
                boolean mandatory = CommonSurveyHelper.getInstance().isNotBlank(_answers.getQuestion().isMandatory(), other.getText().toString());
                if (!mandatory) {
                    listener.setLoading(false);
                }
            }
        });
    }

    public static void bindOtherTextState(MaterialEditText other, long questionId) {
        // Text is restored only for a saved "other" answer with non-empty text; otherwise the
        // field keeps what it already shows.
        if (feedbackAnswers.containsKey(questionId) &&
                feedbackAnswers.get(questionId) != null &&
                !feedbackAnswers.get(questionId).isEmpty()) {
            FeedbackAnswer localFA = feedbackAnswers.get(questionId).get(0);
            if (localFA.isOther() && StringUtils.isNotEmpty(localFA.getAnswer())) {
                other.setText(localFA.getAnswer());
            }
        }
    }

    /**
     * Replaces any previous choice: the existing answer object, if any, is overwritten and stored
     * back as an immutable one-item list, so after this call the question maps to exactly one
     * answer. The last flag passed to the listener is true only for a non-"other" answer.
     */
    public static void saveAnswer(QuestionWithAnswers answers, String value, AcceptableAnswer option, boolean userSelected) {
        long questionId = option.getQuestionId();
        FeedbackAnswer userAnswer;

        if (feedbackAnswers.containsKey(questionId) && !feedbackAnswers.get(questionId).isEmpty()) {
            userAnswer = feedbackAnswers.get(questionId).get(0);
        } else {
            userAnswer = new FeedbackAnswer();
        }

        userAnswer.setQuestionId(questionId);
        userAnswer.setChoiceId(option.getId());
        userAnswer.setOther(option.hasOtherOption());
        userAnswer.setAnswer(value);

        userAnswer.setQuestionType(answers.getQuestion().getType());

        feedbackAnswers.put(questionId, Collections.singletonList(userAnswer));

        listener.onFeedbackAnswer(new CustomFeedBackAnswer(userAnswer, true, userSelected, !userAnswer.isOther()));
    }

    /**
     * Each branch sets both the checked state and the text field's visibility, because reused rows
     * would otherwise keep a previous option's state. Only the saved option is checked. Its field
     * shows the saved text if it is an "other" option, and is emptied and hidden otherwise.
     */
    public static void restoreState(AppCompatRadioButton radioButton, AcceptableAnswer acceptableAnswer, MaterialEditText other) {
        if (feedbackAnswers.get(acceptableAnswer.getQuestionId()) != null
                && !feedbackAnswers.get(acceptableAnswer.getQuestionId()).isEmpty()) {
            FeedbackAnswer localFA = feedbackAnswers.get(acceptableAnswer.getQuestionId()).get(0);
            // If this option was selected before, select it back and set the correct text.
            if (localFA.getChoiceId() == acceptableAnswer.getId()) {
                radioButton.setChecked(true);
                if (acceptableAnswer.hasOtherOption()) {
                    other.setText(localFA.getAnswer());
                    other.setVisibility(View.VISIBLE);
                } else {
                    other.setText("");
                    other.clearFocus();
                    other.setVisibility(View.GONE);
                }
            } else {
                other.clearFocus();
                other.setVisibility(View.GONE);
                radioButton.setChecked(false);
            }
        } else {
            other.clearFocus();
            other.setVisibility(View.GONE);
            radioButton.setChecked(false);
        }
    }
}
