/*
 * Every row uses the same card layout, chosen once by sampleCards, so viewType is ignored. Each
 * holder binds three data-binding variables per row, and replacing the list through setSurveys or
 * updateSurveys rebinds every visible row.
 */
package com.fenvelia.brewsurvey.ui.surveylist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;

import java.util.List;

/**
 * Survey cards: sample_survey_list_item for the sample strip, user_survey_list_item otherwise.
 * Card clicks, the last-used text and the theme styling live in SurveyListBindingAdapter.
 */
public class SurveyListAdapter extends RecyclerView.Adapter<SurveyListAdapter.ViewHolder> {

    /**
     * Held by reference and read on every bind, so it must be non-null and must not change without
     * a notify call.
     */
    public List<CompositeSurvey> surveys;

    /**
     * Shows the last-used text on each card.
     */
    public final boolean showLastUsed;

    /**
     * Uses the sample card layout.
     */
    public final boolean sampleCards;

    public SurveyListAdapter(List<CompositeSurvey> surveys, boolean showLastUsed, boolean sampleCards) {
        this.surveys = surveys;
        this.showLastUsed = showLastUsed;
        this.sampleCards = sampleCards;
    }

    public void setSurveys(List<CompositeSurvey> surveys) {
        this.surveys = surveys;
        // Rebinds every row with no per-item diff, so even an unchanged card is redrawn.
        notifyDataSetChanged();
    }

    public void updateSurveys(List<CompositeSurvey> surveys) {
        setSurveys(surveys);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false passed to inflate leaves attaching the card to RecyclerView, as its holders
        // require.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                sampleCards ? R.layout.sample_survey_list_item : R.layout.user_survey_list_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(surveys.get(position));
    }

    @Override
    public int getItemCount() {
        return surveys.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Variable ids of both card layouts: 3 survey, 18 theme, 19 last-used text shown.
         */
        public void bind(CompositeSurvey compositeSurvey) {
            binding.setVariable(3, compositeSurvey);
            binding.setVariable(18, compositeSurvey.getTheme());
            // showLastUsed is the same for every row of this adapter.
            binding.setVariable(19, showLastUsed);
            // Applies the values now rather than on the next frame, so a recycled card never shows
            // its previous survey.
            binding.executePendingBindings();
        }
    }
}
