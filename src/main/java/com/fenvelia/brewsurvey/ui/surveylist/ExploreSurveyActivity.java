/*
 * Shows the sample surveys in a RecyclerView with pull-to-refresh, a progress dialog and a
 * connectivity-driven refetch. Every fetch goes through fetchSurveys to the presenter, which
 * answers through the View callbacks; showSampleSurveys hands the list to the view model on the
 * main thread, and the observer set in bindViewModel pushes each new value into the adapter.
 * onContentViewReady must call bindViewModel before setupRecycler, because the adapter is seeded
 * from the view model's current list. The progress dialog, the screen lock and the refresh spinner
 * are shared state, and dismissProgress resets all three.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.adapter.HorizontalSpacingItemDecoration;
import com.fenvelia.brewsurvey.connectivity.ConnectivityObserver;
import com.fenvelia.brewsurvey.connectivity.NetworkChangeEvent;
import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;
import com.fenvelia.brewsurvey.ui.widget.EmptyDataObserver;
import com.fenvelia.brewsurvey.sdk.utils.AnalyticsUtils;
import com.fenvelia.brewsurvey.utils.Ui;
import com.fenvelia.brewsurvey.utils.Utils;

import java.util.List;

import timber.log.Timber;

public class ExploreSurveyActivity
        extends BrewBaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, SurveyListContract.View
{
    /**
     * Assigned by ExploreSurveyActivity_MembersInjector; it must be set before onStart, because
     * fetchSurveys calls it directly.
     */
    public SurveyListContract.Presenter presenter;

    /**
     * Also injected; its event stream is subscribed in bindViewModel and bound to the activity
     * lifecycle through getLifecycleTransformer.
     */
    public ConnectivityObserver connectivityObserver;

    @BindView(R.id.root_layout)
    public CoordinatorLayout rootLayout;

    @BindView(R.id.sample_survey_recycler)
    public RecyclerView sampleSurveyRecyclerView;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.empty_text)
    public AppCompatTextView emptyText;

    /**
     * True only on a fresh creation with no saved state, so only the first onStart fetches with
     * the loader shown.
     */
    public boolean firstShown;
    /**
     * Stays null until the first connectivity event, which is recorded without triggering a fetch.
     */
    public NetworkChangeEvent lastNetworkEvent;
    public SurveyListViewModule viewModel;
    public MaterialDialog progressDialog;
    public SurveyListAdapter surveyAdapter;

    public static void start(Context context)
    {
        Ui.startActivity(context, ExploreSurveyActivity.class);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.explore_survey_activity;
    }

    private void bindViewModel()
    {
        // ViewModelProviders keeps the same view model across recreation, so the sample list
        // outlives a rotation.
        viewModel = ViewModelProviders.of(this).get(SurveyListViewModule.class);
        viewModel.getSampleSurveys().observe(this, this::showSurveys);

        connectivityObserver.observe().compose(getLifecycleTransformer()).subscribe(this::onNetworkChanged);
    }

    private void showSurveys(List<CompositeSurvey> surveys)
    {
        surveyAdapter.setSurveys(surveys);
    }

    private void loadSurveys(List<CompositeSurvey> surveys)
    {
        updateSurveys(surveys);
    }

    public final void setupToolbar()
    {
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    public final void setupRecycler()
    {
        // Seeding the adapter from the view model's current value lets a recreated screen show its
        // surveys before a new fetch returns.
        surveyAdapter = new SurveyListAdapter(viewModel.getSampleSurveys().getValue(), false, false);
        EmptyDataObserver emptyDataObserver = new EmptyDataObserver(sampleSurveyRecyclerView, emptyText);
        surveyAdapter.registerAdapterDataObserver(emptyDataObserver);
        // Item spacing of 8 dp, converted to pixels for the screen density.
        int paddingInPx = Utils.dpToPx(8, this);
        HorizontalSpacingItemDecoration spacingItemDecoration = new HorizontalSpacingItemDecoration(paddingInPx);
        sampleSurveyRecyclerView.addItemDecoration(spacingItemDecoration);
        sampleSurveyRecyclerView.setAdapter(surveyAdapter);
    }

    public final void showProgressDialog(String str)
    {
        // A finishing activity must not open a new dialog.
        if (isFinishing())
        {
            return;
        }
        // Each call locks the screen; dismissProgress releases it.
        Ui.lockScreen(this);
        // A dialog that is already showing only gets its message replaced, so repeated calls never
        // stack dialogs.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.setContent(str);
        } else
        {
            progressDialog = Ui.showProgressDialog(getContext(), str);
        }
    }

    @Override
    public void showUserSurveys(List<CompositeSurvey> userSurveys)
    {
    }

    @Override
    public void showSampleSurveys(List<CompositeSurvey> sampleSurveys)
    {
        // The list goes to the view model on the main thread rather than straight to the adapter.
        // The showSurveys observer then feeds the adapter.
        runOnUiThread(() -> loadSurveys(sampleSurveys));
    }
    
    public final void updateSurveys(List<CompositeSurvey> surveys)
    {
        viewModel.setSampleSurveys(surveys);
    }


    public final void stopRefreshing()
    {
        if (swipeRefreshLayout.isRefreshing())
        {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public final void setupRefresh()
    {
        // The pull distance in pixels that starts a refresh.
        swipeRefreshLayout.setDistanceToTriggerSync(10);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.light_green, R.color.orange, R.color.app_color);
    }

    @Override
    public void setRefreshing(boolean isAll)
    {
        // The flag is ignored; this always fetches without the loader.
        fetchSurveys(false);
    }

    // The last event is stored; surveys are refetched when connectivity differs from it and is now available
    public final void onNetworkChanged(NetworkChangeEvent e)
    {
        if (lastNetworkEvent == null)
        {
            lastNetworkEvent = e;
            return;
        }
        // Repeated events with the same connected state are ignored, so only a real change between
        // online and offline counts.
        if (lastNetworkEvent.isConnected() == e.isConnected())
        {
            return;
        }
        lastNetworkEvent = e;
        // Losing the connection does nothing. Regaining it refetches with the loader.
        if (e.isConnected())
        {
            fetchSurveys(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    @Override
    public void showProgress(int messageRes)
    {
        showProgressDialog(getString(messageRes));
    }

    @Override
    public void hideProgress()
    {
        dismissProgress();
    }

    @OnClick(R.id.register_or_login)
    public void onFabRegisterClick()
    {
        finish();
    }

    @Override
    public void onError(Throwable e)
    {
        // Going through dismissProgress also unlocks the screen and stops the spinner, so a failed
        // fetch never leaves the UI blocked.
        dismissProgress();
        Ui.showSnackbar(rootLayout, e.getMessage());
    }

    public final void dismissProgress()
    {
        // The screen unlock and spinner stop below run even when no dialog is showing.
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        Ui.unlockScreen(this);
        stopRefreshing();
    }

    @Override
    public void showUpdate(AppUpdate update)
    {
    }

    @Override
    public void onSurveysRefreshed(boolean showLoader)
    {
        // The flag is not used; every refresh gets the same snackbar.
        Ui.showSnackbar(sampleSurveyRecyclerView, getString(R.string.survey_list_updated));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // For example, a fresh launch fetches with the loader, while returning from another screen
        // later refetches quietly.
        fetchSurveys(firstShown);
        Timber.d("Debug - ExploreSurveyActivity$onStart firstShown %s", firstShown);
        firstShown = false;
        AnalyticsUtils.trackScreen(this, getString(R.string.str_explore_survey), null);
    }

    public final void fetchSurveys(boolean showLoader)
    {
        presenter.refreshSurveys(showLoader);
    }

    @Override
    public void onRefresh()
    {
        // A manual pull shows the loader, unlike setRefreshing.
        fetchSurveys(true);
    }

    @Override
    public void onContentViewReady(Bundle savedInstanceState)
    {
        super.onContentViewReady(savedInstanceState);
        bindViewModel();
        setupToolbar();
        setupRecycler();
        setupRefresh();
    }

    @Override
    public void onAfterSuperCreate(Bundle savedInstanceState)
    {
        super.onAfterSuperCreate(savedInstanceState);
        // A null bundle means a first launch rather than a restore after recreation.
        firstShown = savedInstanceState == null;
        lockTabletPortraitAgain();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Returning true with nothing inflated leaves the toolbar without menu items.
        return true;
    }

    @Override
    public Context getContext()
    {
        // showProgressDialog builds its dialog from this activity as the context.
        return this;
    }
}
