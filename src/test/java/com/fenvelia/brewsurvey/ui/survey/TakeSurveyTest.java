/*
 * Takes surveys through their whole flow: the welcome screen, the questions in card and form
 * layout, submit, the thank-you screen, and the feedback JSON received by the test server. The
 * static helpers answers and answerCoffeeShopVisit are also called from SurveySubmitTest. Survey
 * 101 uses card layout, 102 uses form layout, and 201 has skip logic. Each test opens its activity
 * signed in or from the explore list, works the widgets found through AppTestSupport, and moves
 * time forward with advance so that delayed advances and timeouts fire. Answer lists are compared
 * as "id=answer" strings in the order the server received them.
 */
package com.fenvelia.brewsurvey.ui.survey;

import static com.fenvelia.brewsurvey.AppTestSupport.advance;
import static com.fenvelia.brewsurvey.AppTestSupport.awaitFeedbackSent;
import static com.fenvelia.brewsurvey.AppTestSupport.feedbacksOf;
import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.offMain;
import static com.fenvelia.brewsurvey.AppTestSupport.openCard;
import static com.fenvelia.brewsurvey.AppTestSupport.openList;
import static com.fenvelia.brewsurvey.AppTestSupport.openSignedIn;
import static com.fenvelia.brewsurvey.AppTestSupport.question;
import static com.fenvelia.brewsurvey.AppTestSupport.shownScreen;
import static com.fenvelia.brewsurvey.AppTestSupport.snackbarTexts;
import static com.fenvelia.brewsurvey.AppTestSupport.startSurvey;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static com.fenvelia.brewsurvey.AppTestSupport.touch;
import static com.fenvelia.brewsurvey.AppTestSupport.type;
import static com.fenvelia.brewsurvey.AppTestSupport.views;
import static com.fenvelia.brewsurvey.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.datafield.DataFieldBinder;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;
import com.fenvelia.brewsurvey.ui.acceptReject.AcceptRejectActivity;
import com.fenvelia.brewsurvey.ui.dropdown.DropDownActivity;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lib.kingja.switchbutton.SwitchMultiButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Taking a survey from its card on the survey list: welcome, the questions in card and form layout,
 * submit, thank-you; signed out; skip logic.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeSurveyTest {

    /**
     * The notice shown for a question type the app cannot render; tests only look it up, and such
     * questions contribute no answer.
     */
    static final String UNSUPPORTED = "This question type is not supported in this version of the app.";

    /** "question id=answer" of each answer the server got, in order. */
    static List<String> answers(JsonObject feedback) {
        // A sub_question_id of 0 means a plain question, so its question_id is used instead; a
        // data-field sub-answer reads as "10211=Ada Lovelace", a plain one as "1011=Online", and a
        // missing or JSON-null answer as "…=null".
        List<String> answers = new ArrayList<>();
        for (JsonElement answer : feedback.getAsJsonArray("answers")) {
            JsonObject a = answer.getAsJsonObject();
            // Both ids are read with getAsLong, so every answer object must carry them.
            long sub = a.get("sub_question_id").getAsLong();
            answers.add((sub != 0 ? sub : a.get("question_id").getAsLong()) + "="
                    + (a.has("answer") && !a.get("answer").isJsonNull() ? a.get("answer").getAsString() : null));
        }
        return answers;
    }

    static void pickDate(int year, int month, int day) {
        // The latest dialog must be a DatePickerDialog, or the cast fails; month is zero-based, so
        // (2030, 0, 15) is sent as "15/01/2030".
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Survey 101, card layout: each card's input (answers advance by themselves), back, next. */
    static void answerCoffeeShopVisit(SurveyFragment questions) {
        // A mandatory question without an answer (or an empty "other"): next stays off.
        assertFalse(questions.nextButton.isEnabled());
        // Picking "Other" without typing anything still leaves next disabled.
        tap(withText(question(questions, 0), "Other"));
        assertFalse(questions.nextButton.isEnabled());
        type(views(question(questions, 0), EditText.class, v -> true).get(0), "A poster");
        // Next moves to position 1, and back shows that the typed "Other" text was kept.
        tap(questions.nextButton);
        assertEquals(1, questions.currentPosition);
        tap(questions.backButton);
        assertEquals("A poster", views(question(questions, 0), EditText.class, v -> true).get(0).getText().toString());
        // Another choice replaces it and moves on by itself.
        tap(withText(question(questions, 0), "Online"));
        // 600 ms is enough for the delayed advance that follows a single choice.
        advance(600);
        assertEquals(1, questions.currentPosition);
        RatingBar stars = views(question(questions, 1), RatingBar.class, v -> true).get(0);
        // The listener is called directly with fromUser true; a rating of 4 is sent as "1012=4".
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true);
        advance(600);
        // The third radio button supplies the answer sent for 1013.
        tap(views(question(questions, 2), RadioButton.class, v -> true).get(2));
        advance(600);
        tap(views(question(questions, 3), RadioButton.class, v -> true).get(0));
        advance(600);
        // Tab 10 of 11 on the 0-10 scale.
        SwitchMultiButton scale = views(question(questions, 4), SwitchMultiButton.class, v -> true).get(0);
        // Each of the 11 tabs is width/11 wide, so x = 9.5 × width/11 lands in the middle of the
        // tab at index 9, the tenth one, which is sent as "1015=9".
        touch(scale, scale.getWidth() * 9.5f / 11, scale.getHeight() / 2f);
        advance(600);
        View order = question(questions, 5);
        // This question keeps several choices, so "Latte" and the "Other" text both become
        // separate 1016 answers.
        tap(withText(order, "Latte"));
        tap(withText(order, "Other"));
        // A checked "Other" with an empty text blocks next until text is typed.
        assertFalse(questions.nextButton.isEnabled());
        type(views(order, EditText.class, v -> true).get(0), "Cold brew");
        assertTrue(questions.nextButton.isEnabled());
        // A multi-choice question does not advance by itself, so next is tapped.
        tap(questions.nextButton);
        // This is the last question; it is left answered but not submitted, so callers choose how
        // to submit.
        type(views(question(questions, 6), EditText.class, v -> true).get(0), "Lovely place");
        assertTrue(questions.nextButton.isEnabled());
    }

    static void submit(SurveyFragment questions) {
        // Tapping next on the last question submits; this waits until the thank-you screen
        // replaces the questions.
        SurveyActivity activity = (SurveyActivity) questions.getActivity();
        tap(questions.nextButton);
        idleUntil("the thank-you screen", () -> shownScreen(activity) instanceof SurveyThankYouFragment);
    }

    @Test
    public void signedInCardSurveyIsSubmittedAndEndsBackAtTheList() {
        String email = "take-card@example.com";
        SurveyActivity activity = openSignedIn(email, 101);
        View screen = activity.getWindow().getDecorView();
        // Welcome screen in the survey's theme.
        assertEquals(0xFF3E2723, withText(screen, "Coffee Shop Visit").getCurrentTextColor());
        withText(screen, "Tell us about your visit today.");
        assertEquals(0xFFFFFFFF, withText(screen, "Start").getCurrentTextColor());
        assertEquals(0xFFF5EBDD, ((ColorDrawable) activity.backgroundImage.getBackground()).getColor());

        SurveyFragment questions = startSurvey(activity);
        answerCoffeeShopVisit(questions);
        submit(questions);

        SurveyThankYouFragment thanks = (SurveyThankYouFragment) shownScreen(activity);
        // A signed-in user gets the dismiss button and no explore links.
        assertEquals(View.VISIBLE, thanks.dismissSurveyButton.getVisibility());
        assertEquals(View.GONE, thanks.exploreSurveyParent.getVisibility());
        // The thank-you screen closes the activity between 9 and 10.5 seconds after it appears.
        advance(9_000);
        assertFalse(activity.isFinishing());
        advance(1_500);
        assertTrue(activity.isFinishing());
        // Stored as pending sync, sent by the queued FeedbackJob.
        awaitFeedbackSent(activity, email);
        JsonObject sent = feedbacksOf(email).get(0);
        assertEquals(101, sent.get("survey_id").getAsLong());
        // The order follows the questions, and the two-choice question yields two entries with the
        // same id 1016.
        assertEquals(List.of("1011=Online", "1012=4", "1013=\uD83D\uDE00", "1014=Like", "1015=9", "1016=Latte",
                "1016=Cold brew", "1017=Lovely place"), answers(sent));
        // end_time must not come before start_time.
        assertTrue(sent.get("end_time").getAsLong() >= sent.get("start_time").getAsLong());
        assertFalse(sent.get("is_auto_submitted").getAsBoolean());
        // No location permission: no location.
        assertFalse(sent.has("location"));
    }

    @Test
    public void signedOutSurveyKeepsNothingAndOffersSignInOrExplore() {
        // Opening the card from the explore list means no one is signed in.
        SurveyActivity activity = openCard(openList(ExploreSurveyActivity.class), 101);
        SurveyFragment questions = startSurvey(activity);
        answerCoffeeShopVisit(questions);
        submit(questions);

        SurveyThankYouFragment thanks = (SurveyThankYouFragment) shownScreen(activity);
        // A signed-out user gets the explore links instead of the dismiss button.
        assertEquals(View.GONE, thanks.dismissSurveyButton.getVisibility());
        assertEquals(View.VISIBLE, thanks.exploreSurveyParent.getVisibility());
        FeedbackDao feedbackDao = ((FeedbackRepository) activity.presenter.feedbackDataSource).feedbackDao;
        // Neither an in-progress nor a pending-sync feedback is stored, so nothing will be sent
        // later.
        assertTrue(offMain(() -> feedbackDao.getFeedbacksByStatus("in_survey").isEmpty()
                && feedbackDao.getFeedbacksByStatus("pending_sync").isEmpty()));
        // No countdown: the screen waits for a choice.
        advance(15_000);
        assertFalse(activity.isFinishing());
        tap(thanks.signUpTextView);
        // The sign-up link starts onboarding; the explore link then closes the survey.
        assertEquals(OnBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(thanks.exploreSurveyTextView);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formSurveyMarksAMissingAnswerAndSubmitsOnceComplete() {
        String email = "take-form@example.com";
        SurveyActivity activity = openSignedIn(email, 102);
        SurveyFragment questions = startSurvey(activity);
        // The bottom submit bar shows only in form layout.
        assertEquals(View.VISIBLE, questions.formBottomView.getVisibility());

        // Mandatory questions left empty: the survey stays open and says why.
        tap(questions.submitSurvey);
        // Time passes while it waits: a snackbar shows once the one before it (the list's) is gone.
        idleUntil("the mandatory message", () -> {
            // Each poll moves the clock 100 ms, so the list's earlier snackbar can time out and
            // the mandatory message can show.
            advance(100);
            return snackbarTexts(activity).contains(activity.getString(R.string.answer_mandatory));
        });
        assertTrue(shownScreen(activity) instanceof SurveyFragment);

        // Data field: one row per sub-question type; the unknown type shows a notice, blocks nothing.
        RecyclerView fields = ((DataFieldBinder.ViewHolder) questions.recyclerView.findViewHolderForAdapterPosition(0)).getNestedRecyclerView();
        type(views(fields.getChildAt(0), EditText.class, v -> true).get(0), "Ada Lovelace");
        type(views(fields.getChildAt(1), EditText.class, v -> true).get(0), "ada@example.com");
        // The number goes in the row's second text field; it is sent with a "+1 " prefix, as
        // "10213=+1 5550100".
        type(views(fields.getChildAt(2), EditText.class, v -> true).get(1), "5550100");
        // Tapping the date field opens the date picker that pickDate fills in.
        tap(views(fields.getChildAt(3), EditText.class, v -> true).get(0));
        pickDate(2030, 0, 15);
        type(views(fields.getChildAt(4), EditText.class, v -> true).get(0), "4");
        // Checking the box is sent as "10216=true".
        tap(views(fields.getChildAt(5), CheckBox.class, v -> true).get(0));
        // The unknown-type row shows the notice and sends nothing; there is no 10217 in the final
        // list.
        withText(fields.getChildAt(6), UNSUPPORTED);

        // Calendar, e-mail (a malformed address is refused with a message), phone, number, and an
        // unknown question type.
        tap((View) activity.findViewById(R.id.date_picker_image_view).getParent());
        pickDate(2030, 5, 1);
        withText(question(questions, 1), "01/06/2030");
        EditText mail = views(question(questions, 2), EditText.class, v -> true).get(0);
        // A malformed address sets an error on the field and keeps no answer for 1023 until a
        // valid one is typed.
        type(mail, "ada@");
        assertEquals(activity.getString(R.string.auth_email_invalid), mail.getError().toString());
        assertFalse(questions.getAnswers().containsKey(1023L));
        type(mail, "tickets@example.com");
        // As in the data field, the second text field takes the number and the sent answer gains
        // the "+1 " prefix.
        type(views(question(questions, 3), EditText.class, v -> true).get(1), "5550199");
        type(views(question(questions, 4), EditText.class, v -> true).get(0), "3");
        withText(question(questions, 5), UNSUPPORTED);

        tap(questions.submitSurvey);
        idleUntil("the thank-you screen", () -> shownScreen(activity) instanceof SurveyThankYouFragment);
        awaitFeedbackSent(activity, email);
        // Question 1026, the unknown type, sends no answer.
        assertEquals(List.of("10211=Ada Lovelace", "10212=ada@example.com", "10213=+1 5550100", "10214=15/01/2030",
                "10215=4", "10216=true", "1022=01/06/2030", "1023=tickets@example.com", "1024=+1 5550199", "1025=3"),
                answers(feedbacksOf(email).get(0)));
    }

    @Test
    public void skipLogicJumpsByTheAnswerAndDropsSkippedAnswers() {
        String email = "take-skip@example.com";
        SurveyActivity activity = openSignedIn(email, 201);
        SurveyFragment questions = startSurvey(activity);
        // Only the first question is listed until it is answered and the path is known.
        assertEquals(1, questions.questionAnswers.size());

        // "Yes": the default way, from the dropdown on (answered on its own screen).
        tap(withText(question(questions, 0), "Yes"));
        // "Yes" takes the default path, which has 8 questions.
        assertEquals(8, questions.questionAnswers.size());
        advance(600);
        // The dropdown is answered in DropDownActivity, started for a result; the test builds that
        // activity from the same intent and hands its result back.
        tap((View) withText(question(questions, 1), activity.getString(R.string.dropdown_hint)).getParent());
        Intent dropdown = shadowOf(activity).getNextStartedActivityForResult().intent;
        DropDownActivity choices = Robolectric.buildActivity(DropDownActivity.class, dropdown).setup().get();
        tap(withText(choices.recyclerView, "Dark roast"));
        shadowOf(activity).receiveResult(dropdown, shadowOf(choices).getResultCode(), shadowOf(choices).getResultIntent());
        withText(question(questions, 1), "Dark roast");

        // Back, "No": straight to the accept/reject question; the dropdown's answer goes.
        tap(questions.backButton);
        tap(withText(question(questions, 0), "No"));
        // "No" cuts the list to 3 questions, with 2016 next, and drops the stored dropdown answer
        // for 2012.
        assertEquals(3, questions.questionAnswers.size());
        assertEquals(2016L, questions.questionAnswers.get(1).getQuestionId());
        assertFalse(questions.getAnswers().containsKey(2012L));
        advance(600);
        // The first clickable text view opens AcceptRejectActivity for a result, handled the same
        // way as the dropdown.
        tap(views(question(questions, 1), TextView.class, TextView::hasOnClickListeners).get(0));
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        AcceptRejectActivity accept = Robolectric.buildActivity(AcceptRejectActivity.class, consent).setup().get();
        tap(withText(accept.recyclerView, "Accept"));
        shadowOf(activity).receiveResult(consent, shadowOf(accept).getResultCode(), shadowOf(accept).getResultIntent());
        advance(600);
        // The final question submits.
        type(views(question(questions, 2), EditText.class, v -> true).get(0), "Nutty");
        // Next on the final question submits; the test only waits for the server to receive the
        // feedback, not for the thank-you screen.
        tap(questions.nextButton);
        awaitFeedbackSent(activity, email);
        // Only the answers on the chosen path are sent.
        assertEquals(List.of("2011=No", "2016=Accept", "2017=Nutty"), answers(feedbacksOf(email).get(0)));
    }
}
