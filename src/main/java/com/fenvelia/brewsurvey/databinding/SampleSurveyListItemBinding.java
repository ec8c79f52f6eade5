package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.Theme;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

/** Bindings for one item in the sample-survey list. */
public abstract class SampleSurveyListItemBinding extends ViewDataBinding {

    /** The row card. */
    public final CardView cardView;
    /** Text shown only while the row is selected. */
    public final AppCompatTextView subtitleText;
    /** Shows the survey logo. */
    public final CircleImageView logoImage;
    /** Shows the survey's start-screen title. */
    public final AppCompatTextView titleText;
    /** Image styled from the theme. */
    public final ImageView backgroundImage;
    /** Image styled from the theme. */
    public final ImageView accentImage;

    /** The sample survey shown by this row. */
    public CompositeSurvey compositeSurvey;

    /** The survey list adapter for this row. */
    public SurveyListBindingAdapter surveyListBindingAdapter;

    /** The theme used for row styling. */
    public Theme theme;

    /** Whether this row is selected. */
    public Boolean selected;

    /**
     * Views arrive in this fixed order; titleText and subtitleText share a type, as do
     * backgroundImage and accentImage, so a swapped argument still compiles but binds the wrong
     * view.
     */
    public SampleSurveyListItemBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardView
        , AppCompatTextView subtitleText
        , CircleImageView logoImage
        , AppCompatTextView titleText
        , ImageView backgroundImage
        , ImageView accentImage
        ) {
        // localFieldCount sizes the observed-field slots in ViewDataBinding; the shown subclass
        // passes one, for the adapter it handles as local field 0.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.backgroundImage = backgroundImage;
        this.accentImage = accentImage;
    }
}
