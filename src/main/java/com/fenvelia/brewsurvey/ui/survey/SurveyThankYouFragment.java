/*
 * Shows the end-of-survey screen. For a signed-in user it also runs a countdown that tells the
 * host activity, through OnThankYouFinish, to move on when the countdown ends. onViewCreated reads
 * the timeout from the shared survey view model and calls setupContent, which picks the controls
 * and seeds remainingTime; onStart then starts the CountDownTimer from remainingTime. Each tick
 * records the time left and fills the circular progress bar. onSaveInstanceState stores that time
 * so a recreated view resumes from it rather than from the full timeout. Signed-out users instead
 * get register and explore buttons and a screen-view analytics event.
 */
package com.fenvelia.brewsurvey.ui.survey;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.sdk.interfaces.OnThankYouFinish;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.AnalyticsUtils;
import com.fenvelia.brewsurvey.utils.Ui;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.ResumeDialogTimer;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.UserInActiveTimer;
import com.fenvelia.brewsurvey.ui.BrewBindableBaseFragment;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class SurveyThankYouFragment extends BrewBindableBaseFragment {

    /**
     * Bundle key for the milliseconds left on the countdown; a missing or zero value makes
     * onViewCreated start from the full timeout.
     */
    private static final String THANK_YOU_SCREEN_TIME = "Thank_You_Screen_Time";

    @BindView(R.id.register_or_login)
    public AppCompatButton signUpTextView;

    @BindView(R.id.explore_surveys)
    public AppCompatButton exploreSurveyTextView;

    @BindView(R.id.thank_you_text)
    public TextView thankYouTextView;

    @BindView(R.id.feedback_text)
    public TextView feedbackTextView;

    @BindView(R.id.fullscreen_dialog)
    public RelativeLayout layoutBackground;

    @BindView(R.id.brand_logo)
    public ImageView brandLogo;

    @BindView(R.id.bottom_parent)
    public LinearLayout exploreSurveyParent;

    @BindView(R.id.dismiss_survey)
    public AppCompatButton dismissSurveyButton;

    @BindView(R.id.dismiss_progress)
    public CircleProgressBar dismissSurveyProgress;

    public BrandManager brandManager;

    @Inject
    public AccountManager accountManager;
    /**
     * Full countdown length, ten seconds unless the survey's end screen sets a timeout; it is the
     * progress bar's max and the base for tick progress.
     */
    public long timeoutMillis = TimeUnit.SECONDS.toMillis(10);
    public OnThankYouFinish finishListener;

    /**
     * Milliseconds left on the countdown, updated on each tick and zeroed on finish; onStart
     * passes it to startCountdown.
     */
    public long remainingTime;
    /**
     * True between onStart and onStop; onFinish only calls the listener while it is set.
     */
    public boolean started;
    public SurveyViewModel viewModel;

    @Override
    public void onPrepareFragment(View rootView) {
        super.onPrepareFragment(rootView);
        // Keeps this instance, with fields such as remainingTime and timeoutMillis, across
        // recreation of the host.
        setRetainInstance(true);
        if (viewModel != null) {
            CompositeSurvey survey = viewModel.getSurveyLiveData().getValue();
            // Hands the layout binding the survey held in the shared view model.
            getBinding().setVariable(15, survey);
        }
    }

    @Override
    public void onFragmentCreated() {
        super.onFragmentCreated();
        if (getActivity() != null) {
            // Scoped to the activity, so this fragment sees the same SurveyViewModel and survey as
            // the activity's other fragments.
            viewModel = ViewModelProviders.of(getActivity()).get(SurveyViewModel.class);
        }
    }

    /**
     *  Opens the onboarding screen so the user can register or log in.
     */
    @OnClick(R.id.register_or_login)
    public void signUp() {
        OnBoardActivity.start(getContext());
    }

    /**
     *  Finishes the hosting activity.
     */
    @OnClick(R.id.explore_surveys)
    public void exploreSurvey() {
        getActivity().finish();
    }

    /**
     *  Stops the countdown and finishes it right away.
     */
    @OnClick(R.id.dismiss_survey)
    public void onDismissSurveyClick() {
        // Only a signed-in user has a timer. Calling onFinish by hand after cancel zeroes
        // remainingTime and notifies the listener now, if the fragment is started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    public CountDownTimer countDownTimer;

    /**
     * brandManager must already be assigned, as setupContent does just before calling this.
     */
    public final void applyBrandStyles() {
        Context context = getContext();
        brandManager.setTextViewParameters(thankYouTextView);
        brandManager.setTextViewParameters(feedbackTextView);

        brandManager.setNavigationActiveTextParameters(exploreSurveyTextView);
        brandManager.setNavigationBackgroundParameters(exploreSurveyTextView, true);

        brandManager.setNavigationActiveTextParameters(dismissSurveyButton);
        brandManager.setNavigationBackgroundParameters(dismissSurveyButton, true);

        brandManager.dismissProgressParameters(dismissSurveyProgress);
        layoutBackground.setBackgroundColor(Ui.getColor(context, android.R.color.transparent));
    }

    public void setupContent(long mills) {
        brandManager = BrandManager.getInstance();
        brandManager.setBrandLogo(brandLogo, getContext());

        // The bar counts elapsed milliseconds from 0 up to timeoutMillis, the same unit onTick
        // reports.
        dismissSurveyProgress.setMax((int) timeoutMillis);
        // Shows the remaining seconds once ten or fewer are left
        dismissSurveyProgress.setProgressFormatter((progress, max) -> {
            // With max 10000 and progress 3600 this is 10 - 3 = 7, shown as "7"; with a 30 s
            // timeout and progress 5000 it is 25, so the label stays blank.
            int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(max) - TimeUnit.MILLISECONDS.toSeconds(progress));
            boolean shouldShow = seconds <= 10;
            return shouldShow ? String.valueOf(seconds) : "";
        });

        applyBrandStyles();

        // Signed-in users get the auto-dismiss countdown, with remainingTime seeded from mills;
        // signed-out users leave remainingTime as is, and onStart never uses it for them.
        if (accountManager.isSignedIn()) {
            dismissSurveyProgress.setVisibility(View.VISIBLE);
            dismissSurveyButton.setVisibility(View.VISIBLE);
            exploreSurveyParent.setVisibility(View.GONE);
            remainingTime = mills;
        } else {
            dismissSurveyProgress.setVisibility(View.GONE);
            exploreSurveyParent.setVisibility(View.VISIBLE);
            dismissSurveyButton.setVisibility(View.GONE);
        }
    }

    public final void startCountdown(long timeoutMills) {
        // Ticks every 500 ms; each call builds a new timer and overwrites the field, so only the
        // newest can be cancelled through it.
        countDownTimer = new CountDownTimer(timeoutMills, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                Timber.d("Debug - onTick %s ", millisUntilFinished);
                remainingTime = millisUntilFinished;
                // Elapsed time against the full timeout; for example timeoutMillis 10000 with 6500
                // left gives progress 3500.
                int progress = (int) (timeoutMillis - millisUntilFinished);
                // The bar is null once the views are unbound, while the timer can still tick.
                if (dismissSurveyProgress != null)
                    dismissSurveyProgress.setProgress(progress);
            }

            @Override
            public void onFinish() {
                remainingTime = 0L;
                Timber.d("Debug - onFinish");
                // If the timer ends while stopped, nothing is sent. remainingTime is then 0, so
                // the next onStart starts a zero-length timer that finishes at once and notifies
                // then.
                if (started)
                    finishListener.onThankYouFinish();
            }
        };
        countDownTimer.start();
    }

    public static SurveyThankYouFragment newInstance() {
        return new SurveyThankYouFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.thank_you_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A saved non-zero time left means the view is being recreated, so the countdown resumes
        // from it instead of rereading the timeout.
        if (savedInstanceState != null && savedInstanceState.getLong(THANK_YOU_SCREEN_TIME) != 0L) {
            setupContent(savedInstanceState.getLong(THANK_YOU_SCREEN_TIME));
        } else {
            // The end-screen timeout is in seconds, so 15 becomes 15000 ms; without it the
            // ten-second default stays.
            if (viewModel != null &&
                    viewModel.getSurveyLiveData().getValue() != null &&
                    viewModel.getSurveyLiveData().getValue().getSurvey().getLabels() != null &&
                    viewModel.getSurveyLiveData().getValue().getSurvey().getLabels().getEndScreen().getTimeout() != null) {

                long timeOut = viewModel.getSurveyLiveData().getValue().getSurvey().getLabels().getEndScreen().getTimeout();
                timeoutMillis = TimeUnit.SECONDS.toMillis(timeOut);
            }
            setupContent(timeoutMillis);
        }
        // Cancels the ResumeDialogTimer and UserInActiveTimer singletons and calls dismiss on
        // ResumeDialogTimer while this screen is shown.
        ResumeDialogTimer.getInstance().cancelTimer();
        ResumeDialogTimer.getInstance().dismiss();
        UserInActiveTimer.getInstance().cancelTimer();
    }

    // Keeps the remaining countdown time across configuration changes
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Timber.d("Debug - onSaveInstanceState");
        // Zero means finished or never counted, so no key is written and a restored view starts
        // from the full timeout.
        if(remainingTime != 0L)
            outState.putLong(THANK_YOU_SCREEN_TIME, remainingTime);
        // Stops ticking while saved; onStart later restarts from the stored remainingTime.
        if(countDownTimer != null)
            countDownTimer.cancel();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // Only signed-in users get the countdown; the screen is tracked for the others.
        if (accountManager.isSignedIn())
            startCountdown(remainingTime);
        else
            AnalyticsUtils.trackScreen(getActivity(), "Thank You Screen", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnThankYouFinish, or attaching fails with a
            // ClassCastException naming the host.
            finishListener = ((OnThankYouFinish) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void onDestroy() {
        // Stops further ticks and keeps onFinish from reaching the listener after the fragment is
        // destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
