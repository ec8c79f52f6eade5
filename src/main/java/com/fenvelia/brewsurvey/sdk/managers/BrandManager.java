/*
 * A single shared store of survey branding that turns a Theme into colors and applies them, along
 * with downloaded logo and wallpaper files, to survey widgets. setBrand supplies the Theme, and
 * initBranding parses its text, button and background sections into color fields and sets the
 * assets-downloaded flag. The wallpaper-downloaded flag and the logo and wallpaper records come
 * from their setters. Each set*Parameters method then picks a color from the brand type ("image"
 * or "solid") and these flags. Styling done before setBrand and initBranding uses the
 * constructor's white defaults.
 */
package com.fenvelia.brewsurvey.sdk.managers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.Background;
import com.fenvelia.brewsurvey.database.entity.Buttons;
import com.fenvelia.brewsurvey.database.entity.Logo;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Text;
import com.fenvelia.brewsurvey.database.entity.Theme;
import com.fenvelia.brewsurvey.database.entity.Wallpaper;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.fenvelia.brewsurvey.utils.Ui;
import com.fenvelia.brewsurvey.utils.Utils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BrandManager {

    /**
     * The one shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static BrandManager brandManager;

    private Survey mSurvey;
    private Logo mLogo;
    private Wallpaper mWallpaper;
    /**
     * Written only by initBranding: true when the theme had text, buttons and background sections,
     * false otherwise or when the theme is null.
     */
    private boolean mAssetsDownloaded;
    /**
     * Set from outside through setWallpaperDownloaded. Together with an "image" brand type it
     * selects the fallback colors used while no wallpaper is shown.
     */
    private boolean mIsWallpaperDownloaded;
    /**
     * Button opacity from the theme, passed as a float to Ui.withAlpha for the navigation and
     * media button fills. It stays 0.0 until initBranding succeeds.
     */
    private double navigationButtonBackgroundAlpha;
    /**
     * Starts as white. setBackgroundColor treats exactly opaque white as "no custom color", so a
     * theme that sets #FFFFFF takes the same branch.
     */
    private int backgroundColor;
    private int navigationFontColor;
    /**
     * Has no constructor default, so it is 0 until initBranding parses the button color.
     */
    private int navigationButtonBackgroundColor;
    private int defaultFontColor;
    private int surveyFontColor;
    /**
     * Assigned only in initBranding, from the app_color resource. It is 0 if styling runs before
     * that call.
     */
    private int navigationDefaultActiveTextColor;

    /**
     * Paired by index with each colors array: entry 0 is used when checked, entry 1 when
     * unchecked. ColorStateList returns the color of the first spec that matches.
     */
    public int[][] states = new int[][]{
            new int[]{android.R.attr.state_checked}, // check
            new int[]{-android.R.attr.state_checked}  // uncheck
    };

    /**
     * Starts as an empty Theme so that initBranding and getBrandType have an object to read before
     * setBrand is called.
     */
    private Theme theme;

    // Can be from 0 to 1
    private final float navigationButtonNoAlpha = 1.0f;

    /**
     * Private so that instances come only from getInstance. Every font and background color starts
     * as white.
     */
    private BrandManager() {

        surveyFontColor = Color.WHITE;
        navigationFontColor = Color.WHITE;
        navigationDefaultActiveTextColor = Color.WHITE;
        defaultFontColor = Color.WHITE;
        backgroundColor = Color.WHITE;

        theme = new Theme();
    }

    /**
     * Synchronized so that two threads making the first call at the same time do not create two
     * instances.
     */
    public static synchronized BrandManager getInstance() {
        if (brandManager == null) {
            brandManager = new BrandManager();
        }

        return brandManager;
    }

    private void setAssetsDownloaded(boolean status) {
        mAssetsDownloaded = status;
    }

    public boolean areAssetsDownloaded() {
        return mAssetsDownloaded;
    }

    public String getBrandType() {
        return theme.getThemeType();
    }

    /**
     * All three theme sections must be present for any theme color to be parsed. If one is
     * missing, the color fields keep their earlier values and the flag goes false. The two
     * resource colors at the end are refreshed on every call that passes the null check.
     */
    public void initBranding(Context context) {

        if (theme == null) {
            setAssetsDownloaded(false);
            return;
        }

        Text text = theme.getText();
        Buttons buttons = theme.getButtons();
        Background background = theme.getBackground();
        if (text != null && buttons != null && background != null) {
            surveyFontColor = Ui.parseColor(theme.getText().getSurveyColor());
            navigationButtonBackgroundAlpha = theme.getButtons().getOpacity();
            navigationFontColor = Ui.parseColor(theme.getButtons().getFontColor());
            // An empty background color leaves backgroundColor as it was, which is white on a
            // first run.
            if (StringUtils.isNotEmpty(theme.getBackground().getBgColor())) {
                backgroundColor = Ui.parseColor(theme.getBackground().getBgColor());
            }

            navigationButtonBackgroundColor = Ui.parseColor(theme.getButtons().getBgColor());
            setAssetsDownloaded(true);
        } else {
            setAssetsDownloaded(false);
        }

        navigationDefaultActiveTextColor = Ui.getColor(context, R.color.app_color);
        defaultFontColor = Ui.getColor(context, R.color.black);
    }

    public int getNavigationFontColor() {
        return navigationFontColor;
    }

    /**
     * Both states get the same color, so checking the radio button does not change its text or
     * button tint.
     */
    public void setRadioButtonParameters(AppCompatRadioButton appCompatRadioButton) {
        int[] colors = new int[]{
                surveyFontColor,
                surveyFontColor
        };

        ColorStateList myList = new ColorStateList(states, colors);
        appCompatRadioButton.setTextColor(myList);
        CompoundButtonCompat.setButtonTintList(appCompatRadioButton, myList);
    }

    /**
     * Same single-color scheme as the radio button, applied to both text and box tint.
     */
    public void setSetCheckBoxParameters(AppCompatCheckBox appCompatCheckBox) {
        int[] colors = new int[]{
                surveyFontColor,
                surveyFontColor

        };

        ColorStateList myList = new ColorStateList(states, colors);

        appCompatCheckBox.setTextColor(myList);
        CompoundButtonCompat.setButtonTintList(appCompatCheckBox, myList);
    }

    /**
     * Chooses from three cases. Before branding, a "solid" theme gets the flat question color and
     * any other theme gets white. An "image" theme without its wallpaper also gets the flat
     * question color. Otherwise surveyFontColor applies. For example, a branded image theme with
     * the wallpaper downloaded is tinted with surveyFontColor.
     */
    public void setDropDownImageViewParameters(ImageView imageView, Context context) {
        imageView.setAlpha(1.0f);

        if (!areAssetsDownloaded()) {
            if (getBrandType().equals("solid")) {
                imageView.setColorFilter(Ui.getColor(context, R.color.flat_question_text_color));
            } else {
                imageView.setColorFilter(Ui.getColor(context, R.color.white));
            }
        } else if (getBrandType().equals("image") && !isWallpaperDownloaded()) {
            imageView.setColorFilter(Ui.getColor(context, R.color.flat_question_text_color));
        } else {
            imageView.setColorFilter(surveyFontColor);
        }
    }

    /**
     * Same decision as setDropDownImageViewParameters, but the resource colors are resolved from
     * the view's own context.
     */
    public void setActiveImageViewParameters(ImageView view) {
        view.setAlpha(1.0f);
        if (!areAssetsDownloaded()) {
            if (getBrandType().equals("solid")) {
                view.setColorFilter(Ui.getColor(view.getContext(), R.color.flat_question_text_color));
            } else {
                view.setColorFilter(Ui.getColor(view.getContext(), R.color.white));
            }
        } else if (getBrandType().equals("image") && !isWallpaperDownloaded()) {
            view.setColorFilter(Ui.getColor(view.getContext(), R.color.flat_question_text_color));
        } else {
            view.setColorFilter(surveyFontColor);
        }
    }

    /**
     * Ignores the assets flag. Only a missing wallpaper under an "image" theme switches to the app
     * color loaded by initBranding.
     */
    public void setNavigationActiveImageViewParameters(ImageView view) {
        view.setAlpha(1.0f);
        if (getBrandType().equals("image") && !isWallpaperDownloaded()) {
            view.setColorFilter(navigationDefaultActiveTextColor);
        } else {
            view.setColorFilter(navigationFontColor);
        }
    }

    /**
     * The literal is placed first in equals, so a null brand type takes the else branch instead of
     * throwing.
     */
    public void setNavigationActiveTextParameters(TextView textView) {
        textView.setAlpha(1.0f);
        if ("image".equals(getBrandType()) && !isWallpaperDownloaded()) {
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setAlpha(1.0f);
            textView.setTextColor(navigationFontColor);
        }
    }

    /**
     * An "image" theme without its wallpaper falls back to the black resource color loaded by
     * initBranding.
     */
    public void setTextViewParameters(TextView textView) {
        if ("image".equals(getBrandType()) && !isWallpaperDownloaded()) {
            textView.setTextColor(defaultFontColor);
        } else {
            textView.setTextColor(surveyFontColor);
        }
    }

    public void setViewParameters(View view) {
        // An image theme without a downloaded wallpaper falls back to the default font color
        if (getBrandType().equals("image") && !isWallpaperDownloaded()) {
            view.setBackgroundColor(defaultFontColor);
        } else {
            view.setBackgroundColor(surveyFontColor);
        }
    }

    /**
     * SRC_IN keeps the drawable's own alpha shape and replaces its pixels with the font color. The
     * drawable is changed in place and set back on the button.
     */
    public void activeImageButtonDrawable(AppCompatImageButton navigationButton) {
        Drawable nextButtonDrawable = navigationButton.getDrawable();
        nextButtonDrawable.setColorFilter(new PorterDuffColorFilter(navigationFontColor, PorterDuff.Mode.SRC_IN));
        navigationButton.setImageDrawable(nextButtonDrawable);
    }

    public void inActiveImageButtonDrawable(AppCompatImageButton navigationButton) {

        Drawable previousButtonDrawable = navigationButton.getDrawable();
        // Keeps 20% of the font color's alpha: an opaque color (255) becomes round(51.0) = 51.
        int newColor = ColorUtils.setAlphaComponent(navigationFontColor, Math.round(Color.alpha(navigationFontColor) * .20f));
        previousButtonDrawable.setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN));
        navigationButton.setImageDrawable(previousButtonDrawable);
    }

    public Survey getSurvey() {
        return mSurvey;
    }

    public void setSurvey(Survey survey) {
        this.mSurvey = survey;
    }

    public Logo getLogo() {
        return mLogo;
    }

    public void setLogo(Logo logo) {
        this.mLogo = logo;
    }

    /**
     * Only stores the theme. Colors and flags are not recomputed until initBranding runs again.
     */
    public void setBrand(Theme theme) {
        this.theme = theme;
    }

    public Wallpaper getWallpaper() {
        return mWallpaper;
    }

    public void setWallpaper(Wallpaper wallpaper) {
        this.mWallpaper = wallpaper;
    }

    /**
     * Loads only when the path and checksum are set and the file exists. Otherwise the view keeps
     * whatever image it had. The checksum is the Glide signature, so a changed file gets a new
     * cache key instead of a stale cached image.
     */
    public void setBrandLogo(ImageView imageView, Context context) {
        if (mLogo != null && mLogo.getLocalPath() != null && mLogo.getChecksum() != null) {
            File imageFile = new File(mLogo.getLocalPath());
            if (imageFile.exists()) {
                Glide
                        .with(context)
                        .load(imageFile)
                        .signature(new ObjectKey(mLogo.getChecksum()))
                        .error(R.drawable.bs_logo_sign_up)
                        .into(imageView);
            }
        }
    }


    /**
     * A custom color is drawn behind the current image. With the white default, the image is also
     * cleared so that only plain white shows.
     */
    public void setBackgroundColor(ImageView imageView, Context context) {
        if (backgroundColor != Color.WHITE) {
            imageView.setBackgroundColor(backgroundColor);
        } else {
            imageView.setBackgroundColor(Ui.getColor(context, R.color.white));
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Both loads are sized to the display's pixel dimensions and center-cropped. The checksum is
     * the cache signature, as for the logo. A missing record, path or checksum clears the view.
     */
    public void setBackgroundWallpaper(final ImageView imageView, Context context) {
        if (mWallpaper != null && mWallpaper.getLocalPath() != null && mWallpaper.getChecksum() != null) {
            String filePath = mWallpaper.getLocalPath();
            if (filePath == null || filePath.isEmpty()) {
                imageView.setImageDrawable(null);
                return;
            }
            File imageFile = new File(filePath);
            if (imageFile.exists()) {
                DisplayMetrics displayMetrics = Utils.getDisplayMetrics(context);
                // A missing theme, background section or wallpaper entry leaves the blur at 0.
                int blurAmount = theme != null && theme.getBackground() != null && theme.getBackground().getWallpaper() != null
                        ? getBlurAmount(imageView.getContext(), (float) theme.getBackground().getWallpaper().getBlurAmount()) : 0;
                // Blur is applied only after initBranding has succeeded and the scaled amount is
                // at least 1. An amount that truncates to 0 loads the plain image.
                if (mAssetsDownloaded && blurAmount > 0) {
                    // Apply BlurTransformation if the value of it is more than 0
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(blurAmount, 4));

                    Glide
                            .with(context)
                            .load(imageFile)
                            .override(displayMetrics.widthPixels, displayMetrics.heightPixels)
                            .centerCrop()
                            .apply(requestOptions)
                            .signature(new ObjectKey(mWallpaper.getChecksum()))
                            .into(imageView);

                } else {
                    Glide
                            .with(context)
                            .load(imageFile)
                            .override(displayMetrics.widthPixels, displayMetrics.heightPixels)
                            .signature(new ObjectKey(mWallpaper.getChecksum()))
                            .centerCrop()
                            .into(imageView);
                }
            }
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Scales the theme blur by a per-density factor and truncates toward zero. For example, 2.5 at
     * DENSITY_XHIGH gives 10, and at DENSITY_HIGH gives 8.75, which becomes 8. DENSITY_XXXHIGH
     * uses the same factor as XHIGH, and densities without a case, such as 420 dpi, use 3.5.
     */
    private int getBlurAmount(Context context, float blurAmount) {
        int deviceDensity = Utils.getDensityDpi(context);

        switch (deviceDensity) {
            case DisplayMetrics.DENSITY_LOW:
                return (int) (blurAmount * 3);

            case DisplayMetrics.DENSITY_MEDIUM:
                return (int) (blurAmount * 3);

            case DisplayMetrics.DENSITY_HIGH:
                return (int) (blurAmount * 3.5);

            case DisplayMetrics.DENSITY_XHIGH:
                return (int) (blurAmount * 4);

            case DisplayMetrics.DENSITY_XXHIGH:
                return (int) (blurAmount * 5.5);

            case DisplayMetrics.DENSITY_XXXHIGH:
                return (int) (blurAmount * 4);
        }

        // Don't know density; just take some default value
        return (int) (blurAmount * 3.5);
    }

    /***
     * Sets the overlay parameters for the image. If still
     * assets are not downloaded, we are setting for no overlay
     *
     * @param imageView The overlay image view
     */
    public void setOverlayImageParameters(ImageView imageView) {
        // areAssetsDownloaded is true only after initBranding found a text section, which the
        // overlay color and amount are read from.
        if (theme != null && areAssetsDownloaded()) {
            // The view stays opaque, so the overlay amount is applied once, through the
            // background color's alpha.
            imageView.setAlpha(1.0f);
            imageView.setBackgroundColor(Ui
                    .withAlpha(Ui.parseColor(theme.getText().getOverlayColor()), (float) theme.getText().getOverlayAmount()));
        } else {
            imageView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /***
     * Sets the background of the navigation button, using the theme's button
     * color with the theme's button opacity.
     *
     * @param btnNext        Next button
     * @param isStrokePadded whether the corners are rounded
     */
    public void setNavigationBackgroundParameters(View btnNext, boolean isStrokePadded) {
        // The 1 px stroke uses the same base color as the fill, so the edge stays at full strength
        // while the fill carries the theme opacity. A padded button gets 2 dp corners, converted
        // to pixels.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(isStrokePadded ? Utils.dpToPx(2, btnNext.getContext()) : 0);
        gd.setStroke(1, navigationButtonBackgroundColor);

        gd.setColor(Ui.withAlpha(navigationButtonBackgroundColor,
                (float) navigationButtonBackgroundAlpha));

        btnNext.setBackground(gd);
    }

    /**
     * The fill is transparent, so only the 1 px outline shows. Its color follows the same
     * image-without-wallpaper fallback as the icon tints.
     */
    public void setCameraNavigationBackgroundParameters(View btnNext, Context context) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(10);
        gd.setColor(Color.TRANSPARENT);

        if (getBrandType().equals("image") && !isWallpaperDownloaded()) {
            gd.setStroke(1, Ui.getColor(context, R.color.flat_question_text_color));
        } else {
            gd.setStroke(1, surveyFontColor);
        }

        btnNext.setBackground(gd);
    }

    /**
     * Unlike the camera button, the shape is filled with surveyFontColor, and the stroke follows
     * the same fallback.
     */
    public void setEmoticonBackgroundParameters(View btnNext, Context context) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(10);
        gd.setColor(surveyFontColor);

        if (getBrandType().equals("image") && !isWallpaperDownloaded()) {
            gd.setStroke(1, Ui.getColor(context, R.color.flat_question_text_color));
        } else {
            gd.setStroke(1, surveyFontColor);
        }

        btnNext.setBackground(gd);
    }

    /**
     * Spinner fields get a dropdown icon tinted with the font color, placed in the end drawable
     * slot. The base and hint color keeps 80% of the font alpha, so 255 becomes 204.
     */
    public void setEditTextViewParameters(MaterialEditText editText, boolean isSpinner) {
        if (isSpinner) {
            Drawable drawable = Ui.getDrawable(editText.getContext(), R.drawable.ic_dropdown_white);
            DrawableCompat.setTint(drawable, surveyFontColor);
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        int hintColor = ColorUtils.setAlphaComponent(surveyFontColor, Math.round(Color.alpha(surveyFontColor) * .80f));
        editText.setBaseColor(hintColor);
        editText.setHintTextColor(hintColor);
        editText.setPrimaryColor(surveyFontColor);          // underline and hint label when focused and text cursor
        editText.setUnderlineColor(surveyFontColor);
        editText.setTextColor(surveyFontColor);
        editText.setErrorColor(surveyFontColor);
    }

    /**
     * Uses the navigation button colors, with a fixed 10 px radius and the navigation font color
     * for the label.
     */
    public void setMediaButton(AppCompatButton button) {
        button.setTextColor(navigationFontColor);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(10);
        gd.setStroke(1, navigationButtonBackgroundColor);
        gd.setColor(Ui.withAlpha(navigationButtonBackgroundColor, (float) navigationButtonBackgroundAlpha));
        button.setBackground(gd);
    }

    public boolean isWallpaperDownloaded() {
        return mIsWallpaperDownloaded;
    }

    public void setWallpaperDownloaded(boolean isWallpaperDownloaded) {
        this.mIsWallpaperDownloaded = isWallpaperDownloaded;
    }

    /**
     * Reaches through View's private scroll cache to its scrollbar object and sets a solid
     * vertical thumb in the survey font color. If any field or method is not found, not accessible
     * or null, the exception is caught and printed, and the default thumb stays.
     */
    public void setScrollbarParameters(NestedScrollView scrollView) {
        try {
            Field mScrollCacheField = View.class.getDeclaredField("mScrollCache");
            mScrollCacheField.setAccessible(true);

            Object mScrollCache = mScrollCacheField.get(scrollView);

            Field scrollBarField = mScrollCache.getClass().getDeclaredField("scrollBar");

            scrollBarField.setAccessible(true);

            Object scrollBar = scrollBarField.get(mScrollCache);

            Method verticalThumbDrawableMethod = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            verticalThumbDrawableMethod.setAccessible(true);
            verticalThumbDrawableMethod.invoke(scrollBar, new ColorDrawable(surveyFontColor));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses fixed resource colors regardless of the theme: a white ring and background, with
     * app_color for the text and the progress gradient.
     */
    public void dismissProgressParameters(CircleProgressBar progressBar) {
        int white = ContextCompat.getColor(progressBar.getContext(), R.color.white);
        int appColor = ContextCompat.getColor(progressBar.getContext(), R.color.app_color);

        progressBar.setBackgroundColor(white);
        progressBar.setProgressBackgroundColor(white);
        progressBar.setProgressTextColor(appColor);
        progressBar.setProgressStartColor(appColor);
        progressBar.setProgressEndColor(appColor);
    }

    /**
     * Picks the paragraph color with the same decision tree as the image tints. Only the branded
     * case uses a theme color. Masking with 0xFFFFFF drops the alpha byte so that six hex digits
     * remain: 0xFF336699 becomes "#336699".
     */
    public String setWebViewTextColor(String question) {
        String webHtmlText = "<html>" +
                "<body>" +
                "<p style=\"color:" +
                (getInstance().areAssetsDownloaded() ?
                        getInstance().getBrandType().equals("image") && !getInstance().isWallpaperDownloaded() ?
                                String.format("#%06X", 393361) : String.format("#%06X", surveyFontColor & 0xFFFFFF)
                        :
                        getInstance().getBrandType().equals("solid") ?
                                String.format("#%06X", 393361) :
                                String.format("#%06X", 393810)) +
                ";\">";

        webHtmlText += question;
        webHtmlText += "</p></body></html>";

        // Since html structure ignores "\n" value in the question, we need to replace that by
        // mapping it to <br /> tag
        return webHtmlText.replaceAll("(\r\n|\n)", "<br />");
    }
}
