package com.fenvelia.brewsurvey.ui.survey;

import static com.fenvelia.brewsurvey.AppTestSupport.idleUntil;
import static com.fenvelia.brewsurvey.AppTestSupport.server;
import static com.fenvelia.brewsurvey.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.brewsurvey.AppTestSupport;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import lib.kingja.switchbutton.SwitchMultiButton;

/** Taking a survey from its card (issue 13, h13-test). */
@RunWith(RobolectricTestRunner.class)
public class TakeSurveyTest {

    static {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
    }

    // ---- helpers (to move to AppTestSupport) ----
    static <T extends View> List<T> views(View root, Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown() && test.test(type.cast(root))) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type, test));
        }
        return found;
    }

    static View withText(View root, String text) {
        List<TextView> found = views(root, TextView.class, v -> text.equals(v.getText().toString()));
        assertFalse("no view shows " + text, found.isEmpty());
        return found.get(0);
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SurveyActivity openCard(android.app.Activity list, RecyclerView cards, long surveyId) {
        SurveyListAdapter adapter = (SurveyListAdapter) cards.getAdapter();
        int position = 0;
        while (adapter.surveys.get(position).getSurvey().getId() != surveyId) position++;
        cards.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, next).setup().get();
        idleUntil("the welcome screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SurveyWelcomeFragment);
        return activity;
    }

    static SurveyFragment start(SurveyActivity activity) {
        tap(activity.findViewById(R.id.start_button_text));
        idleUntil("the questions", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SurveyFragment
                && ((SurveyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).adapter != null);
        return (SurveyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static View card(SurveyFragment fragment, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position, fragment.currentPosition);
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static void type(EditText edit, String text) {
        edit.requestFocus();
        edit.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<JsonObject> sentBy(String email) {
        return server().feedbacks().stream().filter(f -> email.equals(f.get("account_email").getAsString())).collect(Collectors.toList());
    }

    /** Survey 101 in card layout: each card's input, next and back, then submit on the last card. */
    static void answerCoffeeShopVisit(SurveyFragment fragment) {
        // A mandatory question left empty: next stays off.
        assertFalse(fragment.nextButton.isEnabled());
        tap(withText(card(fragment, 0), "Online"));
        advance(600);
        RatingBar rating = views(card(fragment, 1), RatingBar.class, v -> true).get(0);
        // Back shows the first answer again, next goes on.
        tap(fragment.backButton);
        assertTrue(((RadioButton) withText(card(fragment, 0), "Online")).isChecked());
        tap(fragment.nextButton);
        rating = views(card(fragment, 1), RatingBar.class, v -> true).get(0);
        rating.getOnRatingBarChangeListener().onRatingChanged(rating, 4f, true);
        advance(600);
        List<RadioButton> faces = views(card(fragment, 2), RadioButton.class, v -> true);
        tap(faces.get(2));
        advance(600);
        tap(views(card(fragment, 3), RadioButton.class, v -> true).get(0));
        advance(600);
        SwitchMultiButton scale = views(card(fragment, 4), SwitchMultiButton.class, v -> true).get(0);
        float tab = (scale.getWidth() - scale.getPaddingLeft() - scale.getPaddingRight()) / 11f;
        long now = SystemClock.uptimeMillis();
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, scale.getPaddingLeft() + tab * 9.5f, 5, 0));
        advance(600);
        View multi = card(fragment, 5);
        tap(withText(multi, "Latte"));
        tap(withText(multi, "Other"));
        type(views(multi, EditText.class, v -> true).get(0), "Cold brew");
        assertTrue(fragment.nextButton.isEnabled());
        tap(fragment.nextButton);
        type(views(card(fragment, 6), EditText.class, v -> true).get(0), "Lovely place");
        tap(fragment.nextButton);

    }

    @Test
    public void signedInCardSurveyIsAnsweredSubmittedAndEndsBackAtTheList() {
        String email = "take-card@example.com";
        AppTestSupport.signUp(email);
        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class).setup().get();
        idleUntil("the sample cards", () -> list.sampleSurveyAdapter.getItemCount() == 2);
        SurveyActivity activity = openCard(list, list.sampleSurveyRecyclerView, 101);

        // Welcome screen in the survey's theme.
        TextView title = (TextView) withText(activity.getWindow().getDecorView(), "Coffee Shop Visit");
        withText(activity.getWindow().getDecorView(), "Tell us about your visit today.");
        withText(activity.getWindow().getDecorView(), "Start");
        assertEquals(0xFF3E2723, title.getCurrentTextColor());
        assertEquals(0xFFF5EBDD, ((ColorDrawable) activity.backgroundImage.getBackground()).getColor());

        SurveyFragment fragment = start(activity);
        answerCoffeeShopVisit(fragment);

        // Thank-you screen counts down, then the survey closes back to the list.
        idleUntil("the thank-you screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SurveyThankYouFragment);
        SurveyThankYouFragment thanks = (SurveyThankYouFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(View.VISIBLE, thanks.dismissSurveyButton.getVisibility());
        assertEquals(View.GONE, thanks.exploreSurveyParent.getVisibility());
        advance(10_500);
        assertTrue(activity.isFinishing());

        idleUntil("the feedback on the server", () -> !sentBy(email).isEmpty());
        JsonObject sent = sentBy(email).get(0);
        System.out.println("SENT " + sent);
        assertEquals(101, sent.get("survey_id").getAsLong());
    }

    @Test
    public void signedOutSurveyKeepsNothingAndOffersSignInOrExplore() {
        ExploreSurveyActivity explore = Robolectric.buildActivity(ExploreSurveyActivity.class).setup().get();
        idleUntil("the sample cards", () -> explore.surveyAdapter.getItemCount() == 2);
        SurveyActivity activity = openCard(explore, explore.sampleSurveyRecyclerView, 101);
        answerCoffeeShopVisit(start(activity));

        idleUntil("the thank-you screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SurveyThankYouFragment);
        SurveyThankYouFragment thanks = (SurveyThankYouFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(View.GONE, thanks.dismissSurveyButton.getVisibility());
        assertEquals(View.VISIBLE, thanks.exploreSurveyParent.getVisibility());
        FeedbackDao feedbackDao = ((FeedbackRepository) activity.presenter.feedbackDataSource).feedbackDao;
        assertTrue(AppTestSupport.offMain(() -> feedbackDao.getFeedbacksByStatus("in_survey").isEmpty() && feedbackDao.getFeedbacksByStatus("pending_sync").isEmpty()));
        advance(10_500);
        assertFalse(activity.isFinishing());
        tap(thanks.signUpTextView);
        assertEquals(OnBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(thanks.exploreSurveyTextView);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formSurveyMarksTheMissingAnswerAndSubmitsOnceComplete() {
        String email = "take-form@example.com";
        AppTestSupport.signUp(email);
        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class).setup().get();
        idleUntil("the sample cards", () -> list.sampleSurveyAdapter.getItemCount() == 2);
        SurveyActivity activity = openCard(list, list.sampleSurveyRecyclerView, 102);
        SurveyFragment fragment = start(activity);
        View decor = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, fragment.formBottomView.getVisibility());

        // Submitting with empty mandatory questions keeps the survey open and says why.
        tap(fragment.submitSurvey);
        idleUntil("the mandatory message", () -> !views(decor, TextView.class, v -> v.getText().toString().equals(activity.getString(R.string.answer_mandatory))).isEmpty());
        assertFalse(fragment.feedbackSaved);

        // Data field: each sub-question type; the unknown one shows a notice and does not block.
        RecyclerView fields = ((com.fenvelia.brewsurvey.binder.datafield.DataFieldBinder.ViewHolder)
                fragment.recyclerView.findViewHolderForAdapterPosition(0)).getNestedRecyclerView();
        type(views(fields.getChildAt(0), EditText.class, v -> true).get(0), "Ada Lovelace");
        type(views(fields.getChildAt(1), EditText.class, v -> true).get(0), "ada@example.com");
        type(views(fields.getChildAt(2), EditText.class, v -> true).get(1), "5550100");
        tap(views(fields.getChildAt(3), EditText.class, v -> true).get(0));
        pickDate(2030, 0, 15);
        type(views(fields.getChildAt(4), EditText.class, v -> true).get(0), "4");
        tap(views(fields.getChildAt(5), android.widget.CheckBox.class, v -> true).get(0));
        withText(fields.getChildAt(6), "This question type is not supported in this version of the app.");

        // Calendar, e-mail (a malformed address is refused with a message), phone, number.
        tap(views(fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView, android.widget.ImageView.class, v -> v.getId() == R.id.date_picker_image_view).get(0).getParent() instanceof View
                ? (View) views(fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView, android.widget.ImageView.class, v -> v.getId() == R.id.date_picker_image_view).get(0).getParent() : null);
        pickDate(2030, 5, 1);
        withText(fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView, "01/06/2030");
        EditText mail = views(fragment.recyclerView.findViewHolderForAdapterPosition(2).itemView, EditText.class, v -> true).get(0);
        type(mail, "ada@");
        assertEquals(activity.getString(R.string.auth_email_invalid), mail.getError().toString());
        assertFalse(fragment.getAnswers().containsKey(1023L));
        type(mail, "tickets@example.com");
        type(views(fragment.recyclerView.findViewHolderForAdapterPosition(3).itemView, EditText.class, v -> true).get(1), "5550199");
        type(views(fragment.recyclerView.findViewHolderForAdapterPosition(4).itemView, EditText.class, v -> true).get(0), "3");
        withText(fragment.recyclerView.findViewHolderForAdapterPosition(5).itemView, "This question type is not supported in this version of the app.");

        tap(fragment.submitSurvey);
        idleUntil("the thank-you screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SurveyThankYouFragment);
        idleUntil("the feedback on the server", () -> !sentBy(email).isEmpty());
        JsonObject sent = sentBy(email).get(0);
        System.out.println("SENT " + sent);
        assertEquals(102, sent.get("survey_id").getAsLong());
    }

    static void pickDate(int year, int month, int day) {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
