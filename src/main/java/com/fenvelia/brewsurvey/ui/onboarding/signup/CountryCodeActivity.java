/*
 * Shows a searchable list of countries and returns the one the user taps to the screen that opened
 * it. onCreate inflates the layout, binds the recycler view and calls initialize, which loads the
 * countries, enables the up button and builds the adapter from the caller's extras. The search
 * menu narrows the adapter as the query text changes. The adapter calls back onCountrySelected,
 * which packs the dial code, name and ISO code into the result intent and closes the screen.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signup;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.adapter.DividerItemDecoration;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.oldscreens.BaseActivity;
import com.fenvelia.brewsurvey.ui.oldscreens.CountryListAdapter;
import com.fenvelia.brewsurvey.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeActivity extends BaseActivity implements CountryListAdapter.UserItemSelected {

    @BindView(R.id.recycler_view_country_code)
    public RecyclerView mRecyclerView;

    public CountryListAdapter adapter;

    /**
     * Filled once in initialize and handed to the adapter, so the adapter works on this same list
     * instance.
     */
    public List<Country> countries = new ArrayList<>();

    public final void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;

        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The extras are read exactly as the caller sent them. SignUpActivity puts its dial code text,
     * for example "+1", under "country_code", so countryIso here holds that text. A missing index
     * defaults to 0, the top of the list.
     */
    public final void initialize() {
        countries.addAll(Utils.loadCountries());
        setupActionBar();

        Intent intent = getIntent();
        if (intent != null) {
            String countryIso = intent.getStringExtra("country_code");
            String countryName = intent.getStringExtra("country_name");
            int countryIndex = intent.getIntExtra("country_index", 0);
            initRecyclerView(countryIso, countryName, countryIndex);
        }
    }

    public final void initRecyclerView(String iso, String name, int countryIndex) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // This is set before the adapter exists. The layout manager keeps the pending position and
        // applies it on the first layout, so the list opens on the caller's country.
        layoutManager.scrollToPosition(countryIndex);
        adapter = new CountryListAdapter(this, countries, iso, name);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onCountrySelected(Country country) {
        // Closes any soft keyboard the search field opened before the screen goes away.
        hideKeyboard();
        Intent intent = new Intent();
        intent.putExtra("country_code", country.getDialCode());
        intent.putExtra("country_name", country.getName());
        intent.putExtra("country_iso_code", country.getCode());
        // 200 is both this result code and the request code SignUpActivity uses. That caller
        // checks only the request code and that the intent is not null.
        setResult(200, intent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is applied before the layout is set. ButterKnife.bind must run before
        // initialize, because initialize uses mRecyclerView.
        applyOrientation();
        setContentView(R.layout.country_list_activity);
        ButterKnife.bind(this);
        initialize();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // The query is trimmed, so " fra " and "fra" filter the same way. Returning true marks
            // the change as handled.
            @Override
            public boolean onQueryTextChange(String query) {

                //Filter the list here
                adapter.filter(query.toString().trim());
                mRecyclerView.invalidate();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit to the SearchView's default behaviour, since
                // filtering already happens on each text change.
                return false;
            }
        });


        MenuItemCompat.setOnActionExpandListener(menuItem,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        return true; // Return true to collapse action view
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return true; // Return true to expand action view
                    }
                });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_search:
                // The search item is consumed here because its action view does the work.
                return true;
            case android.R.id.home:
                // There is no return here, so after finish() the up press still reaches the
                // superclass handler.
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
