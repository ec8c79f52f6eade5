/*
 * Holds the six views of a survey list item and the four variables bound to them: survey, adapter,
 * theme and visible flag. UserSurveyListItemBindingImpl finds the views and passes them to the
 * constructor, and its setters fill the variable fields.
 */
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

public abstract class UserSurveyListItemBinding extends ViewDataBinding {
    public final CardView card;
    public final AppCompatTextView surveyInfo;
    public final CircleImageView thumbnail;
    public final AppCompatTextView title;
    public final ImageView themeIcon;
    public final ImageView themeBadge;
    /**
     * These fields stay null until the matching setter in the subclass runs; executeBindings reads
     * them on each pass.
     */
    public CompositeSurvey mSurvey;
    public SurveyListBindingAdapter mAdapter;
    public Theme mTheme;
    public Boolean mVisible;

    public UserSurveyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card, AppCompatTextView surveyInfo, CircleImageView thumbnail, AppCompatTextView title
        , ImageView themeIcon, ImageView themeBadge) {
        // The local field count is passed straight to ViewDataBinding; the implementation uses 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.surveyInfo = surveyInfo;
        this.thumbnail = thumbnail;
        this.title = title;
        this.themeIcon = themeIcon;
        this.themeBadge = themeBadge;
    }
}
