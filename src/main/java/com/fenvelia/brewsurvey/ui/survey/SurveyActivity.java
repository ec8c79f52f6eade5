package com.fenvelia.brewsurvey.ui.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.sdk.interfaces.OnSurveyFinish;
import com.fenvelia.brewsurvey.sdk.interfaces.OnThankYouFinish;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;
import com.fenvelia.brewsurvey.utils.PermissionsUtil;
import com.fenvelia.brewsurvey.utils.Ui;

/**
 * Hosts one survey: the welcome screen, then SurveyFragment, then the thank-you screen. The survey
 * is kept in the activity-scoped SurveyViewModel, where the fragments read it.
 */
public class SurveyActivity extends BrewBaseActivity implements SurveyActivityContract.View,
        OnSurveyFinish, OnThankYouFinish, SurveyWelcomeFragment.OnStartSurveyClick {

    private static final String EXTRA_SURVEY_ID = "survey_id";

    @BindView(R.id.background)
    public ImageView backgroundImage;

    @BindView(R.id.overlay_image)
    public ImageView overLayImageView;

    @BindView(R.id.swipe_refresh_surveys)
    public SwipeRefreshLayout swipeRefreshLayout;

    public SurveyActivityPresenter presenter;

    public AccountManager accountManager;

    public SurveyViewModel surveyViewModel;

    public CompositeSurvey compositeSurvey;

    public MaterialDialog progressDialog;

    public static void start(Context context, long surveyId) {
        Intent intent = new Intent(context, SurveyActivity.class);
        intent.putExtra(EXTRA_SURVEY_ID, surveyId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_survey;
    }

    /**
     * A recreated screen takes the survey back from the view model and only re-applies its theme;
     * the fragment manager restores the fragment that was showing.
     */
    @Override
    public void onContentViewReady(Bundle savedInstanceState) {
        super.onContentViewReady(savedInstanceState);
        surveyViewModel = ViewModelProviders.of(this).get(SurveyViewModel.class);
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadSurveys(true));
        swipeRefreshLayout.setEnabled(!surveyViewModel.isSurveyStarted());

        compositeSurvey = surveyViewModel.getSurveyLiveData().getValue();
        if (compositeSurvey == null) {
            presenter.fetchSurvey(getIntent().getLongExtra(EXTRA_SURVEY_ID, 0L));
        } else {
            presenter.applyTheme(compositeSurvey.getTheme());
        }
    }

    /**
     * Also runs for a retained SurveyFragment after recreation, so it records through this
     * activity's presenter.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OnFragmentInteractionListener) {
            ((OnFragmentInteractionListener) fragment).setPresenter(presenter);
        }
    }

    /**
     * The question screens (camera, country code, dropdown, accept/reject) are started from this
     * activity; their results belong to the survey screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof SurveyFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Loads and timers can finish while the screen is stopped, so the switch does not wait for
     * saved state.
     */
    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * The first survey shown gets its theme, the welcome screen and the location check here; a
     * reloaded survey gets them from the presenter.
     */
    @Override
    public void showSurvey(CompositeSurvey compositeSurvey) {
        final boolean firstLoad = this.compositeSurvey == null;
        this.compositeSurvey = compositeSurvey;
        surveyViewModel.setSurvey(compositeSurvey);
        if (firstLoad) {
            presenter.applyTheme(compositeSurvey.getTheme());
            presenter.onSurveyResult(compositeSurvey);
            checkLocationAndPermissions();
        }
    }

    @Override
    public void loadWelcomeFragment() {
        surveyViewModel.setSurveyStarted(false);
        swipeRefreshLayout.setEnabled(true);
        showFragment(SurveyWelcomeFragment.newInstance(compositeSurvey.getSurvey(), this));
    }

    @Override
    public void onStartSurvey() {
        // Pulling to refresh would reload the survey under the user's answers.
        swipeRefreshLayout.setEnabled(false);
        showFragment(SurveyFragment.newInstance());
    }

    @Override
    public void finishSurvey() {
        showFragment(SurveyThankYouFragment.newInstance());
    }

    /**
     * A looped survey starts over at its welcome screen; any other survey closes.
     */
    @Override
    public void onThankYouFinish() {
        if (compositeSurvey.getSurvey().isRunInLoop()) {
            loadWelcomeFragment();
        } else {
            finish();
        }
    }

    @Override
    public void reloadSurvey() {
        presenter.updateSurvey(false, compositeSurvey.getSurvey());
    }

    /**
     * Runs on the thread of the finished job. A survey that is being answered is not replaced.
     */
    @Override
    public void onSurveyRepositoryUpdated(boolean firstLoad) {
        if (compositeSurvey != null && !surveyViewModel.isSurveyStarted()) {
            presenter.updateSurvey(firstLoad, compositeSurvey.getSurvey());
        }
    }

    /**
     * Location is only stored with feedback, which only signed-in users send.
     */
    @Override
    public void checkLocationAndPermissions() {
        if (accountManager.isSignedIn()) {
            PermissionsUtil.requestPermissions(this);
        }
    }

    @Override
    public void showProgressResource(int messageRes) {
        dismissProgress();
        progressDialog = Ui.showLoadingDialog(this, messageRes);
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        Ui.showToast(this, message);
    }

    @Override
    public void clearBackground() {
        backgroundImage.setImageDrawable(null);
    }

    @Override
    public void applyBackgroundColor() {
        BrandManager.getInstance().setBackgroundColor(backgroundImage, this);
    }

    @Override
    public void applyWallpaper() {
        BrandManager.getInstance().setBackgroundWallpaper(backgroundImage, this);
    }

    @Override
    public void applyOverlayImage() {
        BrandManager.getInstance().setOverlayImageParameters(overLayImageView);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Implemented by the survey screen so this activity can hand it the presenter that records
     * its feedback.
     */
    public interface OnFragmentInteractionListener {
        void setPresenter(SurveyActivityPresenter presenter);
    }
}
