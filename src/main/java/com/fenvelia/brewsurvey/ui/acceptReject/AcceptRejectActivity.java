/*
 * Shows one accept/reject question. Its HTML description appears in a web view inside a bottom
 * sheet that is held expanded, and its choices are listed in a one-column list built by
 * DetailAcceptRejectAdapter. Input comes through static fields that start() sets before launching,
 * because the intent carries no extras. The activity returns through setResult: code 500 with a
 * "feedback" extra when a choice is picked, code 500 with "reset_timer" on back, or code 101 when
 * the resume-dialog timer finishes. The ResumeDialogTimer and UserInActiveTimer singletons are set
 * up in setupContent and restarted on each user interaction.
 */
package com.fenvelia.brewsurvey.ui.acceptReject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.sdk.events.ResumeDialogTimerEvent;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.ResumeDialogTimer;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.UserInActiveTimer;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;
import com.fenvelia.brewsurvey.ui.countrycode.CountryCodeViewModel;
import com.fenvelia.brewsurvey.ui.survey.FeedBackAnswerResult;
import com.fenvelia.brewsurvey.ui.widget.ObservableWebView;
import com.fenvelia.brewsurvey.utils.Ui;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Ui for Accept and Reject question.
 */
public class AcceptRejectActivity extends BrewBaseActivity implements DetailAcceptRejectAdapter.AcceptRejectSelect, ResumeDialogTimer.ResumeDialogTimerCallback {

    @BindView(R.id.choice_recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.background)
    public ImageView backgroundImage;

    @BindView(R.id.overlay_image)
    public ImageView overlayImage;

    @BindView(R.id.webview)
    public ObservableWebView webView;

    /**
     * Assigned only in setupContent, so it stays null when the activity finishes early for missing
     * input.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    @BindView(R.id.bottom_sheet)
    public NestedScrollView cardView;

    /**
     * Static fields are shared by every instance and are not restored after process recreation.
     * When they are null, onContentViewReady finishes the activity.
     */
    public static LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers;

    public static QuestionWithAnswers question;

    public static Survey survey;

    public CountryCodeViewModel viewModel;

    /**
     * The context must be an AppCompatActivity, or the cast throws ClassCastException. Each call
     * overwrites the static inputs before the activity starts, and the launch uses request code
     * 500.
     */
    public static void start(Context context, QuestionWithAnswers question, LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers, Survey survey) {
        Intent intent = new Intent(context, AcceptRejectActivity.class);
        AcceptRejectActivity.question = question;
        AcceptRejectActivity.feedbackAnswers = feedbackAnswers;
        AcceptRejectActivity.survey = survey;
        ((AppCompatActivity) context).startActivityForResult(intent, 500);
    }

    @Override
    public void onContentViewReady(Bundle savedInstanceState) {
        super.onContentViewReady(savedInstanceState);
        // The content is built only when both survey and question are present. Otherwise the
        // activity closes before any view is touched.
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

    private void setupContent() {
        // The lookup replaces the ButterKnife-bound field with the view of the same id.
        webView = (ObservableWebView) findViewById(R.id.webview);
        // The description is passed through BrandManager.setWebViewTextColor and then loaded with
        // a null base URL.
        final String htmlPage = BrandManager.getInstance().setWebViewTextColor(question.getQuestion().getDescription());
        webView.loadDataWithBaseURL(null, htmlPage, "text/html", "utf-8", null);
        webView.setBackgroundColor(Color.TRANSPARENT);
        bottomSheetBehavior = BottomSheetBehavior.from(cardView);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The peek height is the card's height at this moment. Before the first layout pass
        // getHeight returns 0.
        bottomSheetBehavior.setPeekHeight(cardView.getHeight());
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Any collapse is immediately undone, so the sheet always ends up expanded.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getBottomSheetBehavior(AcceptRejectActivity.this).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Not implemented

            }
        });
        // The adapter reports a picked choice to onAnswerSelected through this activity as its
        // listener.
        final DetailAcceptRejectAdapter adapter = new DetailAcceptRejectAdapter(question, feedbackAnswers, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);

        if (survey == null) {
            finish();
            return;
        }
        ResumeDialogTimer.getInstance().setup(this, survey, this);
        // The survey's submitWhenIdle flag decides the inactivity timer's timeout mode.
        UserInActiveTimer.getInstance().setTimeoutMode(survey.isSubmitWhenIdle());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.accept_reject_activity_layout;
    }

    @Override
    public void onAnswerSelected(FeedBackAnswerResult result) {
        Intent intent = new Intent();
        // The chosen FeedBackAnswerResult travels back under the "feedback" key.
        intent.putExtra("feedback", result);
        finishWithResult(intent);
    }

    public final void finishWithResult(Intent intent) {
        // Result code 500 equals the request code used in start. onBackPressed uses the same code,
        // so a caller tells the two outcomes apart by their extras.
        setResult(500, intent);
        finish();
    }

    public final void setupActionBar() {
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowCustomEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(question.getQuestion().getTitle());
            supportActionBar.setHomeAsUpIndicator(Ui.getDrawable(this, R.drawable.ic_arrow_white_back_disable));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view model must be fetched here before restoreTimers reads getChanged and
        // getQuestionId from it.
        viewModel = ViewModelProviders.of(this).get(CountryCodeViewModel.class);
        restoreTimers();
    }

    public final void restoreTimers() {
        // When the view model reports a change, the resume dialog is shown for the stored question
        // id. Otherwise the inactivity timer is started.
        if (viewModel.getChanged()) {
            ResumeDialogTimer.getInstance().showWithIdleTimeout(viewModel.getQuestionId());
        } else {
            startUserInactiveTimer();
        }
    }

    public final void startUserInactiveTimer() {
        // The inactivity timer is not started while the resume dialog is showing.
        if (!ResumeDialogTimer.getInstance().isDialogShown()) {
            UserInActiveTimer.getInstance().startTimer();
        }
    }

    @Override
    public void onEvent(ResumeDialogTimerEvent event) {
        if (event.isTimerFinished()) {
            // When the timer finishes, the activity closes with result 101 and the launching
            // intent. When the dialog is resumed, the inactivity timer restarts.
            setResult(101, getIntent());
            finish();
        } else if (event.isDialogResumed()) {
            startUserInactiveTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is dismissed and its timer cancelled before startUserInactiveTimer checks
        // isDialogShown. The activity then closes with code 500 and reset_timer set to true.
        ResumeDialogTimer.getInstance().dismissDialog();
        ResumeDialogTimer.getInstance().cancelTimer();
        startUserInactiveTimer();
        final Intent intent = new Intent();
        intent.putExtra("reset_timer", true);
        finishWithResult(intent);
    }

    @Override
    public void onDestroy() {
        // The dialog and its timer are also torn down on destroy, which covers finishes that do
        // not come from the back button.
        ResumeDialogTimer.getInstance().dismissDialog();
        ResumeDialogTimer.getInstance().cancelTimer();
        super.onDestroy();
    }

    /**
     * The anonymous bottom-sheet callback uses this accessor to reach the activity's behavior
     * instance.
     */
    public static BottomSheetBehavior getBottomSheetBehavior(AcceptRejectActivity activity) {
        return activity.bottomSheetBehavior;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Ui.handleUserInteraction(this);
        // Every touch or key event restarts the inactivity countdown.
        UserInActiveTimer.getInstance().startTimer();
    }
}
