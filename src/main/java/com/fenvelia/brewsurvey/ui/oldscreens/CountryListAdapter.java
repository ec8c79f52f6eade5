/*
 * RecyclerView adapter for picking a country. It keeps its own copy of the full list, shows a
 * filtered list, and highlights the row whose dial code and name both match the preselected pair.
 * Taps are reported through UserItemSelected. filter() rebuilds the displayed list from the copy
 * and refreshes every row, and onBindViewHolder reads the displayed list by position.
 */
package com.fenvelia.brewsurvey.ui.oldscreens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.utils.Ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.MyViewHolder> {

  public UserItemSelected listener;
  /**
   * This is the same list object the caller passed in, so filter() clears and refills the caller's
   * list too.
   */
  public List<Country> displayedCountries;
  /**
   * Snapshot taken in the constructor; later changes to the caller's list do not reach it, and
   * filter() rebuilds from it in both branches.
   */
  public ArrayList<Country> allCountries;
  public String selectedDialCode, selectedName;

  public CountryListAdapter(UserItemSelected listener, List<Country> countries,
      String code, String name) {
    this.listener = listener;
    this.displayedCountries = countries;
    this.allCountries = new ArrayList<>();
    allCountries.addAll(displayedCountries);
    this.selectedDialCode = code;
    this.selectedName = name;
  }

  private void onItemClicked(Country country, View view) {
    listener.onCountrySelected(country);
  }

  public void filter(String text) {
    // Name matching ignores case, so 'Ind' matches India by name. Dial codes are searched with the
    // lowercased text, so '44' keeps any country whose dial code contains 44. Empty text restores
    // every country.
    text = text.toLowerCase(Locale.getDefault());
    displayedCountries.clear();
    if (text.length() == 0) {
      displayedCountries.addAll(allCountries);
    } else {
      for (Country country : allCountries) {
        if (text.length() != 0 && (country.getName().toLowerCase(Locale.getDefault()).contains(text)
            || country.getDialCode().contains(text))) {
          displayedCountries.add(country);
        }
      }
    }
    notifyDataSetChanged();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.country_code)
    public TextView code;
    @BindView(R.id.country_name)
    public TextView name;
    @BindView(R.id.country_code_layout)
    public LinearLayout parentLayout;

    public MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    final Country country = displayedCountries.get(position);

    String dialCode = country.getDialCode();
    String name = country.getName();

    // Both fields must match, so two countries sharing a dial code are told apart by name.
    if (dialCode.equals(selectedDialCode) && name.equals(selectedName)) {
      holder.parentLayout.setBackgroundColor(Ui.getColor(holder.itemView.getContext(), R.color.country_code_high_light));
    } else {
      holder.parentLayout.setBackgroundColor(Ui.getColor(holder.itemView.getContext(), R.color.white));
    }

    holder.name.setText(name);
    holder.code.setText(dialCode);

    // The listener is replaced on each bind, so a recycled row reports the country it currently
    // shows.
    holder.parentLayout.setOnClickListener(view -> onItemClicked(country, view));
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.country_item, parent, false);

    return new MyViewHolder(itemView);
  }

  @Override
  public int getItemCount() {
    return displayedCountries.size();
  }

  public interface UserItemSelected {
    void onCountrySelected(Country country);
  }
}
