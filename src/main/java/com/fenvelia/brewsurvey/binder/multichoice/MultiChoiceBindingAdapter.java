/*
 * Records multiple-choice answers in a static map keyed by question id and links checkbox rows to
 * it. The constructor replaces that shared map, and the static helpers then work on it.
 * restoreCheckState and restoreOtherText set a row's widgets from what was recorded. bindCheckBox
 * and addOtherTextWatcher attach listeners that write through applyAnswer. applyAnswer reuses or
 * creates the FeedbackAnswer for a choice, updates the question's list and reports every change to
 * the UserInputListener as a CustomFeedBackAnswer. Because the map is static, all rows use
 * whichever map the last constructor set.
 */
package com.fenvelia.brewsurvey.binder.multichoice;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.ui.survey.CustomFeedBackAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MultiChoiceBindingAdapter {

    /**
     * Shared by every static method. It must be set by constructing an instance before any of them
     * runs, since each one reads it without a null check.
     */
    public static LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion;

    public MultiChoiceBindingAdapter(LinkedHashMap<Long, List<FeedbackAnswer>> answersByQuestion) {
        MultiChoiceBindingAdapter.answersByQuestion = answersByQuestion;
    }

    public static void bindCheckBox(CheckBox checkBox,AcceptableAnswer acceptableAnswer,
                                    MaterialEditText materialEditText,UserInputListener listener){
        checkBox.setTypeface(Typeface.createFromAsset(checkBox.getContext().getResources().getAssets(), "fonts/RobotoSlab-Regular.ttf"));
        // Checking an option that has free text shows and focuses the edit text and records its
        // trimmed text. Checking any other option records the checkbox label. Unchecking removes
        // the choice.
        checkBox.setOnCheckedChangeListener((buttonView,isChecked) -> {
            if(isChecked){
                if (acceptableAnswer.hasOtherOption()){
                    materialEditText.setVisibility(View.VISIBLE);
                    materialEditText.requestFocus();
                    if(StringUtils.isEmpty(getTrimmedText(materialEditText))){
                        listener.setLoading(false);
                    }else{
                        listener.setLoading(true);
                    }
                    applyAnswer(acceptableAnswer,getTrimmedText(materialEditText), true,listener);
                }else{
                    applyAnswer(acceptableAnswer, checkBox.getText().toString(), true,listener);
                }
            }else{
                if(acceptableAnswer.hasOtherOption()) {
                    // If the other-text watcher is attached, clearing the text runs it and records
                    // the choice again with blank text. The applyAnswer call below then removes
                    // it.
                    materialEditText.setText("");
                    materialEditText.setVisibility(View.GONE);
                }

            applyAnswer(acceptableAnswer, checkBox.getText().toString(), false,listener);
            }
        });

        // Sets the edit text when the row is first shown: a recorded free-text choice shows its
        // saved text with focus, and an unrecorded choice hides the edit text.
        FeedbackAnswer feedbackAnswer = findAnswer(acceptableAnswer);
        if(feedbackAnswer!= null){
            if(acceptableAnswer.hasOtherOption()){
                materialEditText.setText(feedbackAnswer.getAnswer());
                materialEditText.setVisibility(View.VISIBLE);
                materialEditText.requestFocus();
            }
        }else{
            materialEditText.clearFocus();
            materialEditText.setVisibility(View.GONE);
        }
    }

    /**
     * The listener of an earlier bind, possibly for another choice, is taken off first, so
     * restoring the check state records nothing; bindCheckBox sets it again.
     */
    public static void restoreCheckState(CheckBox checkBox,AcceptableAnswer acceptableAnswer){
        checkBox.setOnCheckedChangeListener(null);
        if(findAnswer(acceptableAnswer)!=null) {
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
    }

    public static FeedbackAnswer findAnswer(AcceptableAnswer acceptableAnswer) {
        // Scans the whole list and keeps the last entry whose choice id matches. Null means the
        // question has no list, an empty list or no match.
        List<FeedbackAnswer> previousAnswer = answersByQuestion.get(acceptableAnswer.getQuestionId());
        FeedbackAnswer recordedAnswer = null;
        if (!(previousAnswer == null || previousAnswer.isEmpty())) {
            for (FeedbackAnswer answer : previousAnswer) {
                if (answer.getChoiceId() == acceptableAnswer.getId()) {
                    recordedAnswer = answer;
                }
            }
        }
        return recordedAnswer;
    }

    public static void addOtherTextWatcher(MaterialEditText editText, AcceptableAnswer acceptableAnswer,UserInputListener listener){
        if(!acceptableAnswer.hasOtherOption()){
            return;
        }

        TextWatcher otherTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit records the trimmed text as a selected answer, so typing "  oat "
                // stores "oat".
                updateAnswer(acceptableAnswer, getEditTextValue(editText),true,listener);
                if(StringUtils.isEmpty(getEditTextValue(editText))){
                    listener.setLoading(false);
                }else{
                    listener.setLoading(true);
                }
            }
        };
        editText.addTextChangedListener(otherTextWatcher);
        // The watcher is kept as a tag under R.id.checkbox_other_option so that restoreOtherText
        // can detach it when the edit text is bound again.
        editText.setTag(R.id.checkbox_other_option, otherTextWatcher);
    }

    public static void restoreOtherText(MaterialEditText editText,AcceptableAnswer answer){
        // The watcher of an earlier bind, possibly for another choice, is taken off before any
        // text is restored; addOtherTextWatcher adds this choice's own.
        editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.checkbox_other_option));
        if(!answer.hasOtherOption()){
            return;
        }
        // Looks for a saved answer only when the question already has a list in the map.
        if(answersByQuestion.containsKey(answer.getQuestionId())){
            FeedbackAnswer savedAnswer = findAnswer(answer);
            // Restores only non-blank text.
            if(savedAnswer!=null && StringUtils.isNotEmpty(savedAnswer.getAnswer().trim())){
                editText.setText(savedAnswer.getAnswer());
            }
        }

    }
    public static String getEditTextValue(MaterialEditText editText){
        return getTrimmedText(editText);
    }

    /**
     * Public entry to applyAnswer for the text watcher; it passes its arguments through unchanged.
     */
    public static void updateAnswer(AcceptableAnswer acceptableAnswer,String editTextValue, boolean isSelected,UserInputListener listener) {
        applyAnswer(acceptableAnswer,editTextValue, isSelected,listener);
    }

    private static void applyAnswer(AcceptableAnswer acceptableAnswer,String answer, boolean isSelected,UserInputListener listener) {
        // Reuses the recorded FeedbackAnswer for this choice when there is one, keeping the fields
        // not set below, and otherwise starts a new one.
        FeedbackAnswer choice = findAnswer(acceptableAnswer);
        choice = choice != null ? choice : new FeedbackAnswer();
        choice.setQuestionId(acceptableAnswer.getQuestionId());
        choice.setChoiceId(acceptableAnswer.getId());
        choice.setOther(acceptableAnswer.hasOtherOption());

        choice.setAnswer(answer);
        choice.setQuestionType("MultipleChoice");



        List<FeedbackAnswer> feedbackAnswers = answersByQuestion.get(acceptableAnswer.getQuestionId());
        feedbackAnswers = feedbackAnswers != null ? feedbackAnswers : new ArrayList<>();
        // Dropping the choice before any add keeps one entry per choice. For example, unchecking
        // choice 7 of question 5 finds its entry, removes it here and does not add it back.
        feedbackAnswers.remove(choice);

        if (isSelected) {
            feedbackAnswers.add(choice);
            // The put matters only for a new list. A deselect changes an existing list in place,
            // and a new empty list is never put into the map.
            answersByQuestion.put(acceptableAnswer.getQuestionId(), feedbackAnswers);
        }

        listener.onFeedbackAnswer(new CustomFeedBackAnswer(choice, isSelected, false));

    }

    private static String getTrimmedText(MaterialEditText editText){
        return editText.getText().toString().trim();
    }

}
