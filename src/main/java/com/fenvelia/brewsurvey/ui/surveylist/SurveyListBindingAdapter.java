package com.fenvelia.brewsurvey.ui.surveylist;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.Logo;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Theme;
import com.fenvelia.brewsurvey.database.entity.Wallpaper;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;
import com.fenvelia.brewsurvey.utils.Ui;
import com.fenvelia.brewsurvey.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * Binding adapters of the survey cards (sample_survey_list_item, user_survey_list_item).
 */
public class SurveyListBindingAdapter {

    public static void bindCardClick(CardView card, CompositeSurvey compositeSurvey) {
        card.setOnClickListener(v -> SurveyActivity.start(v.getContext(), compositeSurvey.getSurvey().getId()));
    }

    /**
     * lastUsed is in epoch seconds; 0 means the survey was never opened.
     */
    public static void setLastUsedText(AppCompatTextView textView, Survey survey) {
        if (survey.getLastUsed() == 0) {
            textView.setText(R.string.never);
        } else {
            textView.setText(Utils.timeAgoFromSeconds(survey.getLastUsed(), textView.getContext()));
        }
    }

    /**
     * The downloaded theme logo, keyed by its checksum as in BrandManager; without one, the
     * survey name's initial.
     */
    public static void loadLogo(CircleImageView logoView, Survey survey, Theme theme) {
        Logo logo = theme != null ? theme.getLogo() : null;
        if (logo != null && logo.getLocalPath() != null && logo.getChecksum() != null
                && new File(logo.getLocalPath()).exists()) {
            Glide.with(logoView.getContext())
                    .load(new File(logo.getLocalPath()))
                    .signature(new ObjectKey(logo.getChecksum()))
                    .placeholder(R.drawable.bs_logo_sign_up)
                    .into(logoView);
        } else {
            Ui.setInitialsImage(logoView, logoView.getContext(), survey.getName());
        }
    }

    /**
     * The theme's text overlay colour, at the theme's overlay amount.
     */
    public static void applyTextOverlay(ImageView overlayView, Theme theme) {
        if (theme != null && theme.getText() != null) {
            overlayView.setBackgroundColor(Ui.parseColorOrDefault(theme.getText().getOverlayColor()));
            overlayView.setAlpha((float) theme.getText().getOverlayAmount());
        }
    }

    /**
     * The downloaded wallpaper of an image theme, blurred as the theme says (scaled as
     * BrandManager does for an unknown density); otherwise the theme's background colour.
     */
    public static void applyBackground(ImageView backgroundView, Theme theme) {
        if (theme == null || theme.getBackground() == null) {
            return;
        }
        Wallpaper wallpaper = theme.getBackground().getWallpaper();
        if (theme.isImageType() && wallpaper != null && wallpaper.getLocalPath() != null
                && wallpaper.getChecksum() != null && new File(wallpaper.getLocalPath()).exists()) {
            Ui.loadBlurredImage(backgroundView.getContext(), backgroundView, new File(wallpaper.getLocalPath()),
                    (int) (wallpaper.getBlurAmount() * 3.5), wallpaper.getChecksum());
        } else {
            backgroundView.setImageDrawable(null);
            backgroundView.setBackgroundColor(Ui.parseColorOrDefault(theme.getBackground().getBgColor()));
        }
    }
}
