/*
 * Lets the user pick a country dial code for a survey question and returns the choice to the
 * launching activity. launch stores the survey in a static field and starts this screen for result
 * with request code 200. setupSelection marks the previous choice and sets up the shared
 * resume-dialog and inactivity timers from that survey, and setupRecyclerView shows the list
 * through CountryListAdapter, whose row clicks come back through onCountrySelected. A selection or
 * back ends in finishWithResult with result code 201, a finished resume-dialog timer ends with
 * 101, and scrolling, searching and any user interaction start the inactivity timer again.
 */
package com.fenvelia.brewsurvey.ui.countrycode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.sdk.events.ResumeDialogTimerEvent;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.fenvelia.brewsurvey.utils.Ui;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.ResumeDialogTimer;
import com.fenvelia.brewsurvey.sdk.utils.countdowntimer.UserInActiveTimer;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;

import io.reactivex.Observable;

import java.util.List;

public class CountryCodeActivity extends BrewBaseActivity implements CountryListAdapter.UserItemSelected,
        ResumeDialogTimer.ResumeDialogTimerCallback {

    /**
     * Static so launch can hand the survey over without putting it in the intent; setupSelection
     * finishes the screen when it is null.
     */
    public static Survey survey;
    @BindView(R.id.recycler_view)
    public RecyclerView countryCodeList;
    public List<Country> countries;
    @BindView(R.id.background)
    public ImageView imageViewBackground;
    @BindView(R.id.overlay_image)
    public ImageView overLayImageView;
    /**
     * Position in countries of the previously chosen dial code, used for the initial scroll; stays
     * 0 when nothing matches.
     */
    public int selectedIndex;
    public CountryListAdapter adapter;
    public SearchView searchView;

    /**
     * The context is cast to Activity, so callers must pass an Activity; the answer arrives in its
     * onActivityResult under request code 200.
     */
    public static void launch(final Context context, long questionId, Survey survey, String previousCountryCode) {
        Intent intent = new Intent(context, CountryCodeActivity.class);
        intent.putExtra("country_code_question_id", questionId);
        intent.putExtra("previous_country_code", previousCountryCode);
        CountryCodeActivity.survey = survey;
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onCountrySelected(long questionId, String countryCode) {
        // The question id travels back with the code so the caller can tell which question the
        // answer belongs to.
        Bundle bundle = new Bundle();
        bundle.putLong("country_code_question_id", questionId);
        bundle.putString("country_code", countryCode);
        finishWithResult(bundle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_country_list_activity;
    }

    @Override
    public void onAfterSuperCreate(Bundle savedInstanceState) {
        super.onAfterSuperCreate(savedInstanceState);
        setupSelection();
    }

    @Override
    public void onContentViewReady(Bundle savedInstanceState) {
        super.onContentViewReady(savedInstanceState);
        setupActionBar();
        applyBrand();
        //newly launched
        if (savedInstanceState == null) {
            // Only a fresh launch starts the inactivity timer at this point; a recreated screen
            // skips it here.
            restartInactivityTimer();
        }

        setupRecyclerView();
    }

    public final void applyBrand() {
        BrandManager.getInstance().setOverlayImageParameters(overLayImageView);
        BrandManager.getInstance().setBackgroundColor(imageViewBackground, this);
        BrandManager.getInstance().setBackgroundWallpaper(imageViewBackground, this);
    }

    @Override
    public void onEvent(ResumeDialogTimerEvent event) {
        // A finished timer closes the screen with result code 101 and hands back the launching
        // intent; a resumed dialog means the user is back, so inactivity timing restarts.
        if (event.isTimerFinished()) {
            setResult(101, getIntent());
            finish();
        } else if (event.isDialogResumed()) {
            restartInactivityTimer();
        }
    }

    /**
     * Shared exit for a selection and for back. The resume dialog is dismissed and its timer
     * cancelled before the inactivity timer restarts. Picking +44 for question 7 returns
     * country_code_question_id=7, country_code=+44 and reset_timer=true under code 201.
     */
    public final void finishWithResult(final Bundle resultBundle) {
        //Reset the timer
        resultBundle.putBoolean("reset_timer", true);
        resetTimers();
        restartInactivityTimer();

        Intent data = new Intent();
        data.putExtras(resultBundle);
        setResult(201, data);
        finish();
    }

    public final void setupSelection() {
        String previousSelection = getIntent().getStringExtra("previous_country_code");
        // Clears every flag first so that only the match found below is marked; countries must
        // already hold the injected list when this runs.
        Observable.fromIterable(countries).forEach(country -> country.setSelected(false));

        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);
            // Case-insensitive match on the dial code; a null previous code matches nothing. The
            // loop stops at the first hit, so with +1 at index 3 and again at index 40 only index
            // 3 is selected and scrolled to.
            if (country.getDialCode().equalsIgnoreCase(previousSelection)) {
                selectedIndex = i;
                country.setSelected(true);
                break;
            }
        }

        // The timers are configured from the survey; without it the screen finishes instead.
        if (survey != null) {
            ResumeDialogTimer.getInstance().setup(this, survey, this);
            UserInActiveTimer.getInstance().setTimeoutMode(survey.isSubmitWhenIdle());
        } else {
            finish();
        }
    }

    public final void resetTimers() {
        ResumeDialogTimer.getInstance().dismissDialog();
        ResumeDialogTimer.getInstance().cancelTimer();
    }

    /**
     * The inactivity timer only starts while the resume dialog is not showing; every restart in
     * this class goes through this check except onUserInteraction.
     */
    public final void restartInactivityTimer() {
        if (!ResumeDialogTimer.getInstance().isDialogShown()) {
            UserInActiveTimer.getInstance().startTimer();
        }
    }

    public final void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Select the country");
            actionBar.setHomeAsUpIndicator(
                    Ui.getDrawable(CountryCodeActivity.this, R.drawable.ic_arrow_white_back_disable));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public final void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        countryCodeList.setLayoutManager(layoutManager);
        // Called before any adapter exists; the layout manager keeps the pending position and
        // applies it at the first layout, which brings the preselected country into view.
        layoutManager.scrollToPosition(selectedIndex);

        adapter = new CountryListAdapter(countries, getIntent().getLongExtra("country_code_question_id", 0L), this);

        countryCodeList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        countryCodeList.setAdapter(adapter);

        countryCodeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Only the change to idle restarts the timer, once per scroll rather than on
                    // every scrolled step.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        restartInactivityTimer();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back uses the same result path as a selection, only with no country code in the bundle.
        finishWithResult(new Bundle());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        //Get configured and initialized search item
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Clearing the search restarts the timer; the filter then runs on the trimmed
                // query, and an empty query restores the full list.
                if (StringUtils.isEmpty(query)) {
                    restartInactivityTimer();
                }

                adapter.filter(StringUtils.trimText(query));

                countryCodeList.invalidate();
                return true;
            }
        });

        // Both callbacks return true so the search view may expand and collapse, and each restarts
        // the inactivity timer.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        restartInactivityTimer();
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        restartInactivityTimer();
                        return true;
                    }
                });

        return true;
    }

    @Override
    public void onDestroy() {
        ResumeDialogTimer.getInstance().dismissDialog();
        ResumeDialogTimer.getInstance().cancelTimer();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes without setting a result, so the caller gets the default cancelled result;
        // the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            restartInactivityTimer();
            finish();
        } else if (item.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key event starts the inactivity timer directly, without the resume-dialog
        // check.
        UserInActiveTimer.getInstance().startTimer();
    }
}
