/*
 * Shows countries as tappable rows, keeping the full list and a filtered list that the view
 * actually displays. filter rebuilds the filtered list from the full one and notifies the view.
 * bindItem styles each row by the country's selected flag and wires its click to report the dial
 * code, with the adapter's question id, to the UserItemSelected listener.
 */
package com.fenvelia.brewsurvey.ui.countrycode;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.MyViewHolder> {

    public final UserItemSelected itemSelectedListener;
    public interface UserItemSelected {
        void onCountrySelected(long questionId, String countryCode);
    }

    public final long questionId;
    /**
     * Backs getItemCount and onBindViewHolder, so row positions always index this list, not
     * allCountries.
     */
    public List<Country> filteredCountries;
    public List<Country> allCountries;



    public CountryListAdapter(List<Country> countries, long questionId, UserItemSelected itemSelectedListener) {
        // Holds the very list the caller passed, not a copy; only filteredCountries gets a list of
        // its own.
        this.allCountries = countries;
        this.filteredCountries = new ArrayList<>();
        filteredCountries.addAll(countries);

        this.questionId = questionId;
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Lower-cases the query with the default locale and rebuilds filteredCountries. An empty query
     * restores every country; otherwise a country stays if its lower-cased name or its dial code
     * contains the query, so "ger" keeps both Germany and Algeria. With no scheduler the Rx chain
     * runs synchronously, so the list is filled and the view notified before this returns.
     */
    public void filter(final String toBeFiltered) {

        String charText = toBeFiltered.toLowerCase(Locale.getDefault());
        if (charText.length() == 0) {
            filteredCountries.clear();
            filteredCountries.addAll(allCountries);
            notifyDataSetChanged();

        } else {
            // Cleared before the search, so a query with no matches leaves an empty list, which
            // onSuccess still reports to the view.
            filteredCountries.clear();

            Observable.fromIterable(allCountries)
                    .filter(country -> country.getName().toLowerCase(Locale.getDefault()).contains(charText) || country.getDialCode().contains(charText))
                    .toList()
                    .subscribe(new DisposableSingleObserver<List<Country>>() {
                        @Override
                        public void onSuccess(List<Country> countries) {
                            if (countries != null) {
                                filteredCountries.addAll(countries);
                                CountryListAdapter.this.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Country country = filteredCountries.get(position);
        holder.bindItem(country, country.getDialCode(), country.getName());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item_layout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filteredCountries.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.country_name)
        public TextView name;

        @BindView(R.id.country_code)
        public TextView code;

        public MyViewHolder(View parentView) {
            super(parentView);
            ButterKnife.bind(this, parentView);
        }


        private void onItemClicked(Country country, View view) {
            itemSelectedListener.onCountrySelected(questionId, country.getDialCode());
        }

        public void bindItem(final Country country, String code, String name) {

            // Both branches set the text style and background because rows are recycled; without
            // the else branch a reused row would keep the highlight of an earlier selected
            // country.
            if (country.isSelected()) {
                BrandManager.getInstance().setNavigationActiveTextParameters(this.name);
                BrandManager.getInstance().setNavigationActiveTextParameters(this.code);

                BrandManager.getInstance().setNavigationBackgroundParameters(itemView, true);
            } else {
                CommonSurveyHelper.getInstance().styleTextView(this.name);
                CommonSurveyHelper.getInstance().styleTextView(this.code);

                itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            this.name.setText(name);
            this.code.setText(code);
            // Replaced on every bind, so a click reports the country now shown in this reused row.
            this.itemView.setOnClickListener(view -> {
                onItemClicked(country, view);
            });
        }
    }
}
