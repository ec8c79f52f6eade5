/*
 * Shows user surveys in a grid and sample surveys in a horizontal strip, backed by a ViewModel
 * whose LiveData lists feed parseUserSurveys and parseSampleSurveys. The presenter loads data and
 * calls back through the SurveyListContract.View methods, which move to the UI thread and push
 * lists into the ViewModel; the observers then set visibility, counts and adapter contents. Setup
 * order in onContentViewReady matters: the ViewModel must exist before the adapters are built from
 * its current values, and the injected presenter and connectivity observer must already be set.
 * Progress and Play services dialog visibility is saved in the instance state and acted on in
 * onResume. A subscription-expired check at several points can replace both lists with a
 * contact-us screen.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.adapter.GridSpacingItemDecoration;
import com.fenvelia.brewsurvey.adapter.HorizontalSpacingItemDecoration;
import com.fenvelia.brewsurvey.connectivity.ConnectivityObserver;
import com.fenvelia.brewsurvey.connectivity.NetworkChangeEvent;
import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.rest.errorhandler.UnAuthorizeErrorHandler;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.FeedbackJob;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.ImageDownloadJob;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;
import com.fenvelia.brewsurvey.ui.settings.SettingsActivity;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideActivity;
import com.fenvelia.brewsurvey.ui.widget.EmptyDataObserver;
import com.fenvelia.brewsurvey.utils.PrefsHelper;
import com.fenvelia.brewsurvey.utils.Ui;
import com.fenvelia.brewsurvey.utils.Utils;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class SurveyListActivity extends BrewBaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, SurveyListContract.View {

    /**
     * Request code handed to GoogleApiAvailability.getErrorDialog, so the resolution result comes
     * back tagged with it.
     */
    public final int playServicesRequestCode = 1101;

    /**
     * Bundle key for whether the Play services dialog was showing at save time; the next two keys
     * do the same for the progress dialog and its text.
     */
    public final String serviceDialogVisibleKey = "is_service_dialog_visible";

    public final String progressDialogVisibleKey = "is_progress_dialog_visible";

    public final String progressDialogMessageKey = "progress_dialog_message";

    // User survey list
    @BindView(R.id.my_survey_recycler)
    public RecyclerView userSurveyRecyclerView;

    // Sample survey list
    @BindView(R.id.sample_survey_recycler)
    public RecyclerView sampleSurveyRecyclerView;

    @BindView(R.id.root_layout)
    public CoordinatorLayout rootLayout;

    // Surveys empty text
    @BindView(R.id.guide_screen_parent)
    public View guideScreenParent;

    @BindView(R.id.survey_error_message)
    public TextView surveyErrorMsg;

    // Sample surveys
    @BindView(R.id.sample_survey_parent)
    public RelativeLayout sampleSurveyParent;

    @BindView(R.id.sample_survey_count)
    public TextView sampleSurveyCount;

    // My surveys
    @BindView(R.id.my_survey_parent)
    public RelativeLayout userSurveyParent;

    @BindView(R.id.my_survey_count)
    public TextView userSurveyCount;

    // Toolbar menu
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    // No survey
    @BindView(R.id.no_survey_text)
    public TextView emptySurveyText;

    @BindView(R.id.create_survey)
    public AppCompatButton createSurveyButton;

    @BindView(R.id.user_name)
    public TextView userName;

    // Swipe
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Replaced by showProgressDialog only when no dialog is showing; onSaveInstanceState reads its
     * text so it can be rebuilt after recreation.
     */
    public MaterialDialog progressDialog;

    /**
     * Stays null when Play services is available or its error is not user-resolvable, and
     * showPlayServicesDialog then does nothing.
     */
    public Dialog playServicesDialog;

    /**
     * Built anew for each update result and dismissed in onStop, so the check in the next onStart
     * can show a fresh one.
     */
    public MaterialDialog updateDialog;

    public SurveyListAdapter userSurveyAdapter;

    public SurveyListAdapter sampleSurveyAdapter;

    public SurveyListContract.Presenter presenter;

    public JobManager jobManager;

    public ConnectivityObserver connectivityObserver;

    public AccountManager accountManager;

    public LogFileTree logFileTree;

    /**
     * Set in setupViewModel; the survey lists it holds survive activity recreation while the views
     * are rebuilt.
     */
    public SurveyListViewModule viewModule;

    /**
     * Restored from the saved state and read only by showPlayServicesDialog when deciding whether
     * to show the dialog again.
     */
    public boolean serviceDialogVisible;

    /**
     * Set true by onRestoreInstanceState when the dialog was showing at save time, and cleared by
     * restoreProgressDialog after reshowing it once.
     */
    public boolean progressDialogVisible;

    /**
     * Null until the first connectivity event; onNetworkChanged compares each new event with it.
     */
    public NetworkChangeEvent lastNetworkEvent;

    /**
     * Holds -1 until a run-in-loop survey is opened, then the id of the last one opened from
     * either list.
     */
    public long pendingSurveyId = -1;

    public String progressDialogMessage;

    /**
     * Guards the one-time registration of the EmptyDataObserver in parseUserSurveys, so repeated
     * list updates do not stack observers.
     */
    private boolean emptyObserverRegistered;

    private void updateSampleSurveys(List<CompositeSurvey> surveys) {
        // Setting the ViewModel value fires the observer registered in setupViewModel, which calls
        // parseSampleSurveys; nothing is drawn directly here.
        viewModule.setSampleSurveys(surveys);
    }

    private void fetchSurveys(boolean refresh) {
        presenter.refreshSurveys(refresh);
    }

    private void updateUserSurveys(List<CompositeSurvey> surveys) {
        viewModule.setUserSurveys(surveys);
    }

    private void openSampleSurvey(CompositeSurvey compositeSurvey) throws Exception {
        // A null item is ignored. The method declares Exception so it can run inside an RxJava
        // doOnNext, where a thrown exception reaches the subscriber's error callback.
        if (compositeSurvey != null) {
            pendingSurveyId = compositeSurvey.getSurvey().getId();
            openSurvey(pendingSurveyId);
        }
    }

    private void openUserSurvey(CompositeSurvey compositeSurvey) throws Exception {
        if (compositeSurvey != null) {
            pendingSurveyId = compositeSurvey.getSurvey().getId();
            openSurvey(pendingSurveyId);
        }
    }

    private void setupViewModel() {
        // Must run before setupRecyclerViews, which reads the current LiveData values to build the
        // adapters.
        viewModule = ViewModelProviders.of(this).get(SurveyListViewModule.class);
        if (UnAuthorizeErrorHandler.isSubscriptionExpired()) {
            showExpiredScreen();
        }
        // The observers are tied to this activity's lifecycle, so every later list change goes
        // through the parse methods.
        viewModule.getSampleSurveys().observe(this, surveys -> parseSampleSurveys(surveys));
        viewModule.getUserSurveys().observe(this, surveys -> parseUserSurveys(surveys));
        // Each connectivity event, after passing through getLifecycleTransformer, is handed to
        // onNetworkChanged.
        connectivityObserver.observe().compose(getLifecycleTransformer()).subscribe(e -> onNetworkChanged(e));
        final int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SurveyListActivity.this);
        if (errorCode != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
                // The dialog is only created here; showPlayServicesDialog shows it later from
                // onResume.
                playServicesDialog = GoogleApiAvailability.getInstance().getErrorDialog(SurveyListActivity.this, errorCode, playServicesRequestCode);
            }
        }
    }

    private void onUpdateClicked(MaterialDialog dialog, DialogAction dialogAction) {
        openPlayStore();
    }

    private void onLaterClicked(MaterialDialog dialog, DialogAction dialogAction) {
        // Choosing Later only disposes the presenter; no store page is opened.
        presenter.dispose();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, SurveyListActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so this list
        // becomes the only screen and Back leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public final void showPlayServicesDialog() {
        if (playServicesDialog == null) {
            return;
        }

        // Show unless it was already shown and was not visible
        // when the state was saved
        if (!viewModule.isEditing() ||
                (viewModule.isEditing() && serviceDialogVisible)) {
            // Example: the first onResume shows the dialog and sets editing to true; after
            // recreation with the dialog dismissed, serviceDialogVisible is false so it stays
            // hidden, but if it was still open it is shown again.
            playServicesDialog.show();
            viewModule.setEditing(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.survey_list_activity;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRefresh() {
        // When connected, an image download job is queued and the refresh gets true; offline, the
        // spinner stops at once, the refresh gets false and a no-internet snackbar appears.
        if (Utils.isNetworkConnected(this)) {
            jobManager.addJobInBackground(new ImageDownloadJob());
            presenter.refreshSurveys(true);
        } else {
            stopRefreshing();
            presenter.refreshSurveys(false);
            Ui.showSnackbar(rootLayout, getString(R.string.no_internet));
        }
    }

    public final void restoreProgressDialog() {
        Timber.d("Debug - SurveyListActivity$checkForProgressDialog Visible? %s", progressDialogVisible);
        if (progressDialogVisible) {
            Timber.d("Debug - SurveyListActivity$checkForProgressDialog message: %s", progressDialogMessage);
            // Reshows the message captured at save time; the flag is then cleared so later
            // onResume calls do not reopen it.
            showProgressDialog(progressDialogMessage);
            progressDialogVisible = false;
        }
    }

    public final void checkForUpdates(boolean isInteractive) {
        // isInteractive is true from the menu item and false from onStart.
        presenter.checkForUpdate(isInteractive);
    }

    public final void checkUnauthorized() {
        if (UnAuthorizeErrorHandler.isSubscriptionExpired()) {
            showExpiredScreen();
        }
    }

    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        // The toolbar title is hidden; the header views carry the greeting instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public final void updateHeader(String message, String buttonText) {
        // The greeting is always refreshed; the message view is made visible only while the
        // subscription is valid, so on the expired screen its text is set but this method does not
        // show it.
        userName.setText(getString(R.string.hi_user, Utils.getUserDetails().getName()));
        surveyErrorMsg.setText(message);
        if (!UnAuthorizeErrorHandler.isSubscriptionExpired()) {
            Ui.showView(surveyErrorMsg);
        }
        // The button text doubles as a mode: createSurvey compares it to the how-it-works string
        // to choose between the user guide and contact-us.
        createSurveyButton.setText(buttonText);
    }

    public final void setupSwipeRefresh() {
        // The trigger distance is 10 pixels, so a short pull starts a refresh; the spinner cycles
        // green, orange, red and back to green.
        swipeRefreshLayout.setDistanceToTriggerSync(10);
        swipeRefreshLayout.setOnRefreshListener(this);
        int green = Ui.getColor(this, R.color.light_green);
        int orange = Ui.getColor(this, R.color.orange);
        int red = Ui.getColor(this, R.color.app_color);
        swipeRefreshLayout.setColorSchemeColors(green, orange, red, green);
    }

    @Override
    public void showUserSurveys(List<CompositeSurvey> surveyList) {
        // The presenter may call from a background thread, so the ViewModel update is posted to
        // the UI thread.
        runOnUiThread(() -> updateUserSurveys(surveyList));
    }

    @Override
    public void showSampleSurveys(List<CompositeSurvey> surveyList) {
        runOnUiThread(() -> updateSampleSurveys(surveyList));
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // Posts presenter.refreshSurveys(refresh) to the UI thread through fetchSurveys; the swipe
        // spinner state is not changed here.
        runOnUiThread(() -> fetchSurveys(refresh));
    }

    @Override
    public void showProgress(int text) {
        showProgressDialog(getString(text));
    }

    @OnClick(R.id.create_survey)
    public void createSurvey() {
        // Example: after showExpiredScreen sets the contact-us label, a tap opens the contact
        // screen from settings; with the how-it-works label set for a new user with no surveys, it
        // opens the user guide.
        if (createSurveyButton.getText().equals(getString(R.string.guide_button_how_it_work))) {
            openUserGuide();
        } else {
            SettingsActivity.openContactUs(SurveyListActivity.this);
        }
    }

    @Override
    public void showUpdate(AppUpdate appUpdate) {
        // Back and outside taps cannot close the dialog; for a forced update no negative button is
        // added, so Update now is the only button.
        MaterialDialog.Builder builder =
                new MaterialDialog.Builder(this)
                        .title(R.string.update_available)
                        .content(appUpdate.sanitizedMessage())
                        .positiveText(R.string.update_now)
                        .onPositive((dialog, which) -> onUpdateClicked(dialog, which))
                        .cancelable(false)
                        .canceledOnTouchOutside(false);

        if (!appUpdate.isForceUpdate()) {
            builder.negativeText(R.string.later);
            builder.onNegative((dialog, which) -> onLaterClicked(dialog, which));
        }

        // The reference is kept so onStop can dismiss it.
        updateDialog = builder.build();
        updateDialog.show();
    }

    public final void parseSampleSurveys(List<CompositeSurvey> sampleSurveys) {
        Timber.d("Debug - SurveyListActivity$parseSampleSurveyList %s", sampleSurveys.size());

        if (!UnAuthorizeErrorHandler.isSubscriptionExpired()) {
            // Each survey flagged to run in a loop is opened at once; the filter runs on a
            // computation thread and the open on the main thread, and an exception from opening is
            // logged, not thrown.
            io.reactivex.Observable
                    .fromIterable(sampleSurveys)
                    .filter(compositeSurvey -> compositeSurvey.getSurvey().isRunInLoop())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(compositeSurvey -> openSampleSurvey(compositeSurvey))
                    .subscribe(s -> {
                    }, e -> Timber.e(e, "Debug - SurveyListActivity#parseSampleSurveyList"));

            // Show sample surveys if any
            if (!sampleSurveys.isEmpty()) {
                // Visibility and count change together; on the empty path the adapter still
                // receives the list, so it holds no stale items.
                sampleSurveyParent.setVisibility(View.VISIBLE);
                sampleSurveyCount.setText(String.valueOf(sampleSurveys.size()));
                sampleSurveyRecyclerView.setVisibility(View.VISIBLE);
            } else {
                sampleSurveyParent.setVisibility(View.GONE);
                sampleSurveyRecyclerView.setVisibility(View.GONE);
            }
            // Update adapter
            sampleSurveyAdapter.updateSurveys(sampleSurveys);
        } else {
            // While expired, the adapter is not updated and no loop survey is opened.
            showExpiredScreen();
        }

    }

    public final void parseUserSurveys(List<CompositeSurvey> userSurveys) {
        Timber.d("Debug - SurveyListActivity$parseUserSurveyList %s", userSurveys.size());

        if (UnAuthorizeErrorHandler.isSubscriptionExpired()) {
            showExpiredScreen();
        } else {
            // Unlike the sample path, this pipeline runs synchronously on the calling thread, the
            // main thread for a LiveData observer, so SurveyActivity.start is called before the
            // count and adapter below are updated.
            io.reactivex.Observable
                    .fromIterable(userSurveys)
                    .filter(compositeSurvey -> compositeSurvey.getSurvey().isRunInLoop())
                    .doOnNext(compositeSurvey -> openUserSurvey(compositeSurvey))
                    .subscribe(s -> {
                    }, e -> Timber.e(e, "Debug - SurveyListActivity#parseUserSurveyList"));

            // Show user surveys if any
            if (!userSurveys.isEmpty()) {
                userSurveyParent.setVisibility(View.VISIBLE);
                // Any non-empty user list marks the help screen as shown for good, so a later
                // empty list takes the empty-view branch instead of the guide.
                PrefsHelper.setHelpScreenShown(true);
                setGuideVisible(false);
                userSurveyRecyclerView.setVisibility(View.VISIBLE);
                // If no surveys found then
            } else if (!PrefsHelper.isHelpScreenShown()) {
                // Set heading text
                updateHeader(getString(R.string.sample_survey_explore), getString(R.string.guide_button_how_it_work));
                // Reached only when the list is empty and the help screen has never been shown,
                // such as a new user with no surveys.
                setGuideVisible(true);
                userSurveyParent.setVisibility(View.GONE);
                userSurveyRecyclerView.setVisibility(View.GONE);
                // Show empty view if we have synced surveys
            } else {
                if (!emptyObserverRegistered) {
                    emptyObserverRegistered = true;
                    // The recycler and the no-survey text are handed to EmptyDataObserver,
                    // registered here once and before updateSurveys below runs.
                    userSurveyAdapter.registerAdapterDataObserver(new EmptyDataObserver(userSurveyRecyclerView, emptySurveyText));
                }
                setGuideVisible(false);
            }

            // Set survey count
            userSurveyCount.setText(String.valueOf(userSurveys.size()));

            // Update adapter
            userSurveyAdapter.updateSurveys(userSurveys);
        }
    }

    @Override
    public void onSurveysRefreshed(boolean updated) {
        // A false result shows nothing.
        if (updated) {
            Ui.showSnackbarInfo(rootLayout, getString(R.string.survey_list_updated));
        }
    }

    @Override
    public void hideProgress() {
        Timber.d("Debug - SurveyListActivity$hideLoading");
        hideProgressDialog();
    }

    @Override
    public void onAfterSuperCreate(Bundle savedInstanceState) {
        super.onAfterSuperCreate(savedInstanceState);
        // Runs once per creation after the superclass setup; the presenter must already be
        // injected here.
        presenter.registerDevice();
    }

    @Override
    public void onContentViewReady(Bundle savedInstanceState) {
        super.onContentViewReady(savedInstanceState);

        Timber.d("Debug - SurveyListActivity$onPrepareActivity");

        // Setup activity toolbar
        setupToolbar();
        // Order matters: setupViewModel creates viewModule, which setupRecyclerViews reads, and
        // the refresh comes last so its results find the adapters in place.
        setupViewModel();
        setupRecyclerViews();
        // Setup swipe refresh layout
        setupSwipeRefresh();
        // A fresh start requests the refresh with true; a recreation with saved state passes
        // false.
        if (savedInstanceState == null) {
            Timber.d("Debug - SurveyListActivity$onPrepareActivity savedInstance == null");
            presenter.refreshSurveys(true);
        } else {
            Timber.d("Debug - SurveyListActivity$onPrepareActivity savedInstance != null");
            presenter.refreshSurveys(false);
        }
    }

    public final void setupRecyclerViews() {
        // The column count comes from a resource, so it can differ by screen configuration.
        int spanCount = getResources().getInteger(R.integer.grid_count);

        // Setup user recycler view
        userSurveyAdapter = new SurveyListAdapter(viewModule.getUserSurveys().getValue(), true, false);
        // Grid spacing is 2 dp converted to pixels for this display.
        userSurveyRecyclerView.addItemDecoration(
                new GridSpacingItemDecoration(spanCount, Utils.dpToPx(2, this), true));

        userSurveyRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        userSurveyRecyclerView.setAdapter(userSurveyAdapter);

        // Setup sample recycler view
        sampleSurveyAdapter = new SurveyListAdapter(viewModule.getSampleSurveys().getValue(), true, true);
        // Samples scroll sideways in one row with 4 dp between items.
        sampleSurveyRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        sampleSurveyRecyclerView.addItemDecoration(new HorizontalSpacingItemDecoration(Utils.dpToPx(4, this)));
        sampleSurveyRecyclerView.setAdapter(sampleSurveyAdapter);
    }

    public final void showExpiredScreen() {
        // Hides both survey sections and the empty text, then shows the guide panel with the
        // expiry message and a contact-us button, which routes createSurvey to the contact screen.
        sampleSurveyParent.setVisibility(View.GONE);
        sampleSurveyRecyclerView.setVisibility(View.GONE);
        userSurveyParent.setVisibility(View.GONE);
        userSurveyRecyclerView.setVisibility(View.GONE);
        emptySurveyText.setVisibility(View.GONE);
        guideScreenParent.setVisibility(View.VISIBLE);
        updateHeader(UnAuthorizeErrorHandler.getExpiredMessage(), getString(R.string.contact_us));
        setGuideVisible(true);
        Timber.d("Debug - SurveyListActivity$setExpireScreen hideProgressDialog");
        // Also closes any progress dialog and stops the spinner.
        hideProgressDialog();
    }

    public final void setGuideVisible(boolean b) {
        guideScreenParent.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        Timber.d("Debug - SurveyListActivity$onDestroy");
        // The progress dialog is closed before the window goes away.
        hideProgressDialog();
        // If activity is being destroyed due to a temporary configuration change, we shouldn't reset
        if (!isFinishing()) {
            // Saving current values to viewmodule
            List<CompositeSurvey> sampleList = viewModule.getSampleSurveys().getValue();
            // The current lists are read before super.onDestroy; if the provider then returns a
            // different ViewModel instance, they are copied into it.
            List<CompositeSurvey> userList = viewModule.getUserSurveys().getValue();
            super.onDestroy();
            SurveyListViewModule updatedViewModule = ViewModelProviders.of(this).get(SurveyListViewModule.class);
            // Restoring values to viewmodule
            if (viewModule != updatedViewModule) {
                updatedViewModule.setSampleSurveys(sampleList);
                updatedViewModule.setUserSurveys(userList);
            }
        } else {
            // When finishing, nothing is carried over.
            super.onDestroy();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Timber.e(throwable, "Debug - SurveyListActivity$onError");
        hideProgressDialog();
        // Errors without a message are only logged; afterwards the expired check may replace the
        // lists with the contact-us screen.
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            Ui.showSnackbarError(rootLayout, throwable.getMessage());
        }
        checkUnauthorized();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_settings:
                SettingsActivity.start(SurveyListActivity.this);
                break;

            case R.id.action_user_guide:
                openUserGuide();
                break;

            case R.id.action_check_for_update:
                checkForUpdates(true);
                break;

            case R.id.action_sync:
                // Sync queues a FeedbackJob in the background and returns at once with a toast.
                jobManager.addJobInBackground(new FeedbackJob());
                Ui.showToast(this, getString(R.string.background_sync_progress));
                break;
        }
        // Every case falls through to the superclass, so Home also reaches it after onBackPressed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        Timber.d("Debug - SurveyListActivity$onPause");
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs before onResume, which is where these restored values are acted on.
            serviceDialogVisible = savedInstanceState.getBoolean(serviceDialogVisibleKey, false);
            progressDialogVisible = savedInstanceState.getBoolean(progressDialogVisibleKey, false);
            progressDialogMessage = savedInstanceState.getString(progressDialogMessageKey, "");
            Timber.d("Debug - SurveyListActivity$onRestoreInstanceState %s", progressDialogVisible);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("Debug - SurveyListActivity$onResume");
        // The Play services dialog is handled before the progress dialog is restored.
        showPlayServicesDialog();
        restoreProgressDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // isShowing is read here while the dialogs still exist, and becomes the flag restored on
        // recreation.
        serviceDialogVisible = playServicesDialog != null && playServicesDialog.isShowing();
        progressDialogVisible = progressDialog != null && progressDialog.isShowing();
        Timber.d("Debug - SurveyListActivity$onSaveInstanceState progressDialogVisible? %s", progressDialogVisible);
        // The progress keys are written only while the dialog is showing and progressDialog.getContentView() is
        // non-null. Missing keys restore as false and an empty string.
        if (progressDialogVisible && progressDialog.getContentView() != null) {
            // The dialog's current text view contents are saved, so updates made through
            // setContent are kept as well.
            progressDialogMessage = progressDialog.getContentView().getText().toString();
            Timber.d("Debug - SurveyListActivity$onSaveInstanceState dialogMessage? %s", progressDialogMessage);
            outState.putString(progressDialogMessageKey, progressDialogMessage);
            outState.putBoolean(progressDialogVisibleKey, progressDialogVisible);
        }
        // The Play services flag is written on every save.
        outState.putBoolean(serviceDialogVisibleKey, serviceDialogVisible);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("Debug - SurveyListActivity$onStart");
        // Each start of this screen marks onboarding as complete.
        accountManager.setOnBoardingState(AccountManager.OnBoardingState.ON_BOARDING_COMPLETE);
        // Each start runs a non-interactive update check; onStop closes any update dialog, so a
        // later start can show a fresh one.
        checkForUpdates(false);
    }

    @Override
    public void onStop() {
        Timber.d("Debug - SurveyListActivity$onStop");
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        super.onStop();
    }

    public final void showProgressDialog(String message) {
        // Returns early while finishing so no dialog is attached to a closing window; the window
        // flags are not applied in that case.
        if (isFinishing())
            return;

        // If a dialog is already showing, progressDialog.setContent(message) is called on it instead of
        // creating a second one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setContent(message);
        } else {
            try {
                // A failure creating the dialog is printed and swallowed; progressDialog keeps its
                // previous value and the window flags are still applied.
                progressDialog = Ui.createProgressDialog(getContext(), message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Ui.applyWindowFlags(this);
    }

    public final void openSurvey(long surveyId) {
        // Called for each run-in-loop survey from both parse methods.
        SurveyActivity.start(getContext(), surveyId);
    }

    public final void openUserGuide() {
        UserGuideActivity.start(this);
    }

    public final void stopRefreshing() {
        // Only touches the spinner while it is spinning; the null check covers calls after unbind
        // has cleared the field.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A showing dialog is dismissed; the window reset and stopping the spinner always
     * run.
     */
    public final void hideProgressDialog() {
        Timber.d("Debug - SurveyListActivity$hideProgressDialog");
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Ui.resetWindow(this);
        stopRefreshing();
    }

    public final void onNetworkChanged(final NetworkChangeEvent event) {
        // The first event only sets the baseline, so an initial connected state does not trigger a
        // refresh.
        if (lastNetworkEvent == null) {
            lastNetworkEvent = event;
            return;
        }

        // Example: connected then connected is ignored; disconnected then connected records the
        // event and refreshes with true; connected then disconnected records it without
        // refreshing.
        if (lastNetworkEvent.isConnected() == event.isConnected()) {
            return;
        }
        lastNetworkEvent = event;

        // Now we need to refresh the survey list to show new surveys
        // that might have been posted.
        if (event.isConnected()) {
            presenter.refreshSurveys(true);
        }
    }

    public final void openPlayStore() {
        // The store link resource is formatted with this package name; if no installed app
        // resolves it, the http link resource is used instead.
        final String appPackageName = getString(R.string.playstore_link, getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName));
        if (intent.resolveActivity(getPackageManager()) == null) {
            final String appHttpPackageName = getString(R.string.http_link, getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appHttpPackageName));
        }
        startActivity(intent);
    }
}
