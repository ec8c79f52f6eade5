/*
 * Shows one dropdown question's choices as a list and returns the pick to the screen that started
 * it. start passes the question, the answers and the survey through static fields.
 * onContentViewReady reads those fields, builds the list and makes this screen the resume dialog's
 * event target. The idle timer restarts in onStart and on every user interaction. A choice, back
 * or an expired resume timer each finish the screen with a result code that the caller reads.
 */
package com.fenvelia.brewsurvey.ui.dropdown;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.events.ResumeDialogTimerEvent;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.ResumeDialogTimer;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.UserInActiveTimer;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;
import com.fenvelia.brewsurvey.ui.acceptReject.DetailAcceptRejectAdapter;
import com.fenvelia.brewsurvey.ui.survey.FeedBackAnswerResult;
import com.fenvelia.brewsurvey.utils.Ui;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lists the choices of a dropdown question. The caller gets result 401 with the chosen answer in
 * "feedback", or with "reset_timer" on back, and 101 when the resume timer runs out.
 */
public class DropDownActivity extends BrewBaseActivity implements DetailAcceptRejectAdapter.AcceptRejectSelect, ResumeDialogTimer.ResumeDialogTimerCallback {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.background)
    public ImageView backgroundImage;

    @BindView(R.id.overlay_image)
    public ImageView overlayImage;

    /**
     * Set by start for the new instance, as AcceptRejectActivity does; they stay set after it
     * finishes.
     */
    public static LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;

    /**
     * Read by setupActionBar, setupContent and onAnswerSelected, so it must be set before the
     * activity starts.
     */
    public static QuestionWithAnswers question;

    public static Survey survey;

    /**
     * The caller's onActivityResult sees request code 400.
     */
    public static void start(Activity activity, QuestionWithAnswers question, LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers, Survey survey) {
        Intent intent = new Intent(activity, DropDownActivity.class);
        // Assigned before startActivityForResult, so the fields are in place when
        // onContentViewReady runs. A second start overwrites them for any dropdown screen still
        // open.
        DropDownActivity.question = question;
        DropDownActivity.feedbackAnswers = feedbackAnswers;
        DropDownActivity.survey = survey;
        activity.startActivityForResult(intent, 400);
    }

    @Override
    public int getLayoutResId() {
        // Reuses the country list layout, which must contain recycler_view, background and
        // overlay_image for the bindings above.
        return R.layout.activity_country_list_activity;
    }

    @Override
    public void onContentViewReady(Bundle savedInstanceState) {
        super.onContentViewReady(savedInstanceState);
        // After process recreation the statics are null, so the screen closes.
        if (survey != null && question != null) {
            applyBrandStyling();
            setupActionBar();
            setupContent();
        } else {
            finish();
        }
    }

    public final void applyBrandStyling() {
        BrandManager.getInstance().setOverlayImageParameters(overlayImage);
        BrandManager.getInstance().setBackgroundColor(backgroundImage, this);
        BrandManager.getInstance().setBackgroundWallpaper(backgroundImage, this);
    }

    public final void setupContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the caller's answer map itself, and this screen as listener, so a tap
        // comes back through onAnswerSelected.
        recyclerView.setAdapter(new DetailAcceptRejectAdapter(question, feedbackAnswers, this));
        // Makes this screen the dialog's owner and event target. A dialog still open on the survey
        // screen is closed there but still counts as shown, so show can bring it back here with
        // the time it has left.
        ResumeDialogTimer.getInstance().setup(this, survey, this);
        // Reapplies the survey's idle switch. When it is off, any running count stops and
        // startTimer posts nothing.
        UserInActiveTimer.getInstance().setTimeoutMode(survey.isSubmitWhenIdle());
    }

    public final void setupActionBar() {
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(question.getQuestion().getTitle());
            supportActionBar.setHomeAsUpIndicator(Ui.getDrawable(this, R.drawable.ic_arrow_white_back_disable));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The adapter labels every choice as an accept/reject answer; the dropdown's own question type
     * is put on the result.
     */
    @Override
    public void onAnswerSelected(FeedBackAnswerResult result) {
        Intent intent = new Intent();
        intent.putExtra("feedback", new FeedBackAnswerResult(result.getQuestionId(), result.getAnswer(),
                result.isAutoAdvance(), result.getChoiceId(), result.isOther(), question.getQuestion().getType()));
        finishWithResult(intent);
    }

    public final void finishWithResult(Intent intent) {
        // Code 401 is used both for a choice and for back; the caller tells them apart by which
        // extra is present.
        setResult(401, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it returns the same reset_timer result
            // instead of finishing with none.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, restarting the idle count unless the resume
        // dialog is up.
        startUserInactiveTimer();
    }

    public final void startUserInactiveTimer() {
        // The inactivity timer is not started while the resume dialog is shown.
        if (!ResumeDialogTimer.getInstance().isDialogShown()) {
            UserInActiveTimer.getInstance().startTimer();
        }
    }

    @Override
    public void onEvent(ResumeDialogTimerEvent event) {
        if (event.isTimerFinished()) {
            // The starting intent carries no extras, so the caller receives code 101 with no data
            // added here.
            setResult(101, getIntent());
            finish();
        } else if (event.isDialogResumed()) {
            // After Continue the dialog is already closed and dialogShown is false, so the check
            // in startUserInactiveTimer passes and the count restarts.
            startUserInactiveTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // Closing the dialog first clears dialogShown, so the startUserInactiveTimer call below
        // restarts the idle count instead of skipping it.
        ResumeDialogTimer.getInstance().dismissDialog();
        ResumeDialogTimer.getInstance().cancelTimer();
        startUserInactiveTimer();
        final Intent intent = new Intent();
        // reset_timer marks a result with no choice; the feedback extra is absent.
        intent.putExtra("reset_timer", true);
        finishWithResult(intent);
    }

    @Override
    public void onDestroy() {
        // The dialog's window belongs to this activity, so it is closed and its countdown stopped
        // here. ResumeDialogTimer's activity, survey and callback still point here until the next
        // setup.
        ResumeDialogTimer.getInstance().dismissDialog();
        ResumeDialogTimer.getInstance().cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Ui.handleUserInteraction(this);
        // The platform calls onUserInteraction for each key, touch or trackball event the activity
        // dispatches, so each such event starts the idle time over.
        UserInActiveTimer.getInstance().startTimer();
    }
}
