/*
 * Styles survey input widgets and validates answer text through one lazily created shared
 * instance. Each styling method chooses a look from BrandManager's state: whether brand assets are
 * downloaded, whether the brand type is solid or image, and whether the wallpaper is downloaded.
 * Before assets are downloaded it applies fixed color and drawable resources per brand type. Once
 * they are downloaded, an image brand without its wallpaper falls back to the flat look, and
 * otherwise most methods hand the widget to BrandManager.
 */
package com.fenvelia.brewsurvey.sdk.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Patterns;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.utils.Ui;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CommonSurveyHelper {

    /**
     * Created on the first getInstance call and reused after that; getInstance does no locking.
     */
    public static CommonSurveyHelper instance ;

    /**
     * Cached on first use with the brand state of that moment, and nothing here resets it, so
     * later brand changes don't alter it.
     */
    public ColorStateList checkedColorStateList ;

    /**
     * Get CommonSurveyHelper instance
     */
    public static CommonSurveyHelper getInstance(){

        if ( instance == null)
            instance = new CommonSurveyHelper();

        return instance ;
    }

    /**
     * Get ColorStateList object depending upon theme
     */
    public ColorStateList getCheckedColorStateList(Context context) {

        // Once the list is built, later calls return the cached list and ignore their context
        // argument.
        if ( checkedColorStateList == null) {

            // ColorStateList uses the first row that matches, and each colors array lines up with
            // these rows: index 0 is checked, index 1 is unchecked.
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_checked}, // checked
                    new int[] {-android.R.attr.state_checked}, // unchecked
            };

            // Three looks: with no assets and a solid brand, the app color when checked and the
            // options text color otherwise. With no assets and any other type, white and white
            // passed through Ui.withAlpha with 0.7. With downloaded assets, black and black passed
            // through Ui.withAlpha with 0.7.
            if (!BrandManager.getInstance().areAssetsDownloaded() ) {
                // getBrandType must not return null, or equals throws; this holds for every
                // brand-type check in this class.
                if(BrandManager.getInstance().getBrandType().equals("solid")) {
                    int[] colors = new int[]{
                            Ui.getColor(context, R.color.app_color),
                            Ui.getColor(context, R.color.questions_options_text_color)
                    };

                    checkedColorStateList = new ColorStateList(states, colors);
                } else {
                    int[] colors = new int[]{
                            Ui.getColor(context, R.color.white),
                            Ui.withAlpha(Ui.getColor(context, R.color.white), 0.7f)
                    };

                    checkedColorStateList = new ColorStateList(states, colors);
                }

            } else {

                int[] colors = new int[] {
                        Ui.getColor(context, R.color.black),
                        Ui.withAlpha(Ui.getColor(context, R.color.black), 0.7f)
                };

                checkedColorStateList = new ColorStateList(states, colors);
            }
        }

        return checkedColorStateList;
    }

    /**
     * Joins string with a space character
     */
    public String joinWithSpace(String first, String second){
        // Plain concatenation, so a null argument becomes the text null; Brew and Survey give Brew
        // Survey.
        return first +" "+second;
    }

    /**
     * Validate whether email is correct
     */
    public boolean isValidEmail(boolean isRequired , String text){
        // text must not be null. Optional fields accept an empty string or a match of
        // Patterns.EMAIL_ADDRESS, while required fields need a match, so an empty string passes
        // only when the field is optional.
        if ( !isRequired) {

            return text.length() == 0 || (text.length() > 0 &&
                    Patterns.EMAIL_ADDRESS.matcher(text).matches());

        } else {
            return (text.length() > 0 &&
                    Patterns.EMAIL_ADDRESS.matcher(text).matches());
        }
    }

    /**
     * Checks is string is not empty
     */
    public boolean hasMinLength(boolean isRequired , String text){
        // The result depends only on length: a single space passes and an empty string fails,
        // whatever isRequired is.
        return text.length() >= 1;
    }

    /**
     * Checks is trimmed string is not empty when it is required
     */
    public boolean isNotBlank(boolean isRequired , String text){
        // text must not be null, and trimming makes whitespace-only input count as empty.
        String temp = text.trim();

        if ( !isRequired){
            // A length is never below 0, so optional fields always pass.
            return ! (temp.length() <0);
        }else {
            // Required fields pass only when some non-whitespace text remains, so three spaces
            // fail.
            return !(temp.length() <=0);
        }
    }

    /**
     * Function to style a RadioButton
     */
    public void applyRadioButtonTint(AppCompatRadioButton radioButton, ColorStateList checkedColorStateList) {

        // The given list is applied before assets are downloaded, and also for an image brand
        // whose wallpaper is missing; in every other case BrandManager styles the button.
        if ( !BrandManager.getInstance().areAssetsDownloaded() ) {
            radioButton.setTextColor(checkedColorStateList);
            CompoundButtonCompat.setButtonTintList(radioButton, checkedColorStateList);

        } else {

            if(BrandManager.getInstance().getBrandType().equals("image")
                    && !BrandManager.getInstance().isWallpaperDownloaded()){
                radioButton.setTextColor(checkedColorStateList);
                CompoundButtonCompat.setButtonTintList(radioButton, checkedColorStateList);
            } else {
                BrandManager.getInstance().setRadioButtonParameters(radioButton);
            }

        }

    }

    /**
     * Gets the last word of string
     */
    public String lastWord(String title){
        String label = title;
        // lastIndexOf gives -1 when there is no space, which makes startPos 0: Rate our coffee
        // gives coffee, while Coffee gives the empty string, and so does any title ending in a
        // space.
        int startPos = label.lastIndexOf(" ") + 1;
        if (startPos > 0) {
            return label.substring(startPos);
        }
        return "";
    }

    /**
     * Style CheckBox depending upon theme
     */
    public void applyCheckBoxTint(final AppCompatCheckBox checkBox, final ColorStateList checkedColorStateList) {

        // Same rule as applyRadioButtonTint, with BrandManager styling the checkbox in the
        // delegated case.
        if ( !BrandManager.getInstance().areAssetsDownloaded() ) {
            checkBox.setTextColor(checkedColorStateList);
            CompoundButtonCompat.setButtonTintList(checkBox, checkedColorStateList);
        } else {

            if(BrandManager.getInstance().getBrandType().equals("image")
                    && !BrandManager.getInstance().isWallpaperDownloaded()){
                checkBox.setTextColor(checkedColorStateList);
                CompoundButtonCompat.setButtonTintList(checkBox, checkedColorStateList);
            } else {
                BrandManager.getInstance().setSetCheckBoxParameters(checkBox);
            }

        }

    }

    /**
     * Styles EditText view
     */
    public void styleEditText(MaterialEditText editText, Context context) {

        // Before assets are downloaded, solid brands get app-color focus with flat option text,
        // while other types get white throughout, including the error color, which no other branch
        // sets.
        if (!BrandManager.getInstance().areAssetsDownloaded()) {
            if (BrandManager.getInstance().getBrandType().equals("solid")) {

                editText.setPrimaryColor(Ui.getColor(context, R.color.app_color));
                editText.setUnderlineColor(Ui.getColor(context, R.color.inactive_text_color));
                editText.setTextColor(Ui.getColor(context, R.color.flat_option_text_color));

            } else {

                editText.setPrimaryColor(Ui.getColor(context, R.color.white));
                editText.setUnderlineColor(Ui.getColor(context, R.color.inactive_text_color));
                editText.setTextColor(Ui.getColor(context, R.color.white));
                editText.setErrorColor(Ui.getColor(context, R.color.white));
            }

        } else {

            if(BrandManager.getInstance().getBrandType().equals("image")
                    && !BrandManager.getInstance().isWallpaperDownloaded()) {

                editText.setPrimaryColor(Ui.getColor(context, R.color.app_color));
                editText.setUnderlineColor(Ui.getColor(context, R.color.inactive_text_color));
                editText.setTextColor(Ui.getColor(context, R.color.flat_option_text_color));
            } else {
                // Passed false, as for the first field in styleDropdownEditTexts, whose second
                // field gets true.
                BrandManager.getInstance().setEditTextViewParameters(editText, false);
            }

        }
    }

    /**
     * Style RadioButton Unlike depending upon theme chosen
     */
    public void styleUnlikeRadioButton(RadioButton unLikeRadioButton, Context context) {

        // Unlike the edit-text styles, this never delegates to BrandManager: each branch ends with
        // either the flat unlike selector and the options text color, or the image unlike selector
        // and white text.
        if ( !BrandManager.getInstance().areAssetsDownloaded()) {
            if (BrandManager.getInstance().getBrandType().equals("solid")) {
                unLikeRadioButton.setTextColor(Ui.getColor(context, R.color.questions_options_text_color));
                unLikeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.flat_radio_unlike_selector));
            } else {
                unLikeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.flat_radio_unlike_selector));
                unLikeRadioButton.setTextColor(Ui.getColor(context, R.color.white));
                unLikeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.image_radio_unlike_selector));
            }
        } else {
            if(BrandManager.getInstance().getBrandType().equals("image")
                    && !BrandManager.getInstance().isWallpaperDownloaded()) {
                unLikeRadioButton.setTextColor(Ui.getColor(context, R.color.questions_options_text_color));
                unLikeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.flat_radio_unlike_selector));
            } else if ( BrandManager.getInstance().getBrandType().equals("solid")){
                // A downloaded solid brand gets this flat look rather than BrandManager styling.
                unLikeRadioButton.setTextColor(Ui.getColor(context, R.color.questions_options_text_color));
                unLikeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.flat_radio_unlike_selector));
            }else {
                unLikeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.flat_radio_unlike_selector));
                unLikeRadioButton.setTextColor(Ui.getColor(context, R.color.white));
                unLikeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.image_radio_unlike_selector));
            }
        }
    }

    /**
     * Style EditText view
     */
    public void styleDarkEditText(MaterialEditText editText, Context context) {

        // Matches styleEditText except that the flat branches use black text instead of the flat
        // option text color.
        if (!BrandManager.getInstance().areAssetsDownloaded()) {
            if (BrandManager.getInstance().getBrandType().equals("solid")) {

                editText.setPrimaryColor(Ui.getColor(context, R.color.app_color));
                editText.setTextColor(Ui.getColor(context, R.color.black));
                editText.setUnderlineColor(Ui.getColor(context, R.color.inactive_text_color));

            } else {

                editText.setPrimaryColor(Ui.getColor(context, R.color.white));
                editText.setUnderlineColor(Ui.getColor(context, R.color.inactive_text_color));
                editText.setTextColor(Ui.getColor(context, R.color.white));
                editText.setErrorColor(Ui.getColor(context, R.color.white));
            }

        } else {

            if(BrandManager.getInstance().getBrandType().equals("image")
                    && !BrandManager.getInstance().isWallpaperDownloaded()) {

                editText.setPrimaryColor(Ui.getColor(context, R.color.app_color));
                editText.setTextColor(Ui.getColor(context, R.color.black));
                editText.setUnderlineColor(Ui.getColor(context, R.color.inactive_text_color));


            } else {
                BrandManager.getInstance().setEditTextViewParameters(editText, false);
            }

        }
    }

    /**
     * Style Radio Button Like depending upon theme
     */
    public void styleLikeRadioButton(RadioButton likeRadioButton, Context context) {

        // Same three-way choice as styleUnlikeRadioButton, using the like selectors.
        if ( !BrandManager.getInstance().areAssetsDownloaded() ){

            if ( BrandManager.getInstance().getBrandType().equals("solid")) {
                likeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.flat_radio_like_selector));
                likeRadioButton.setTextColor(Ui.getColor(context, R.color.questions_options_text_color));
            }else {
                likeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.image_radio_like_selector));
                likeRadioButton.setTextColor(Ui.getColor(context, R.color.white));
            }

        } else {
            if(BrandManager.getInstance().getBrandType().equals("image")
                    && !BrandManager.getInstance().isWallpaperDownloaded()) {

                likeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.flat_radio_like_selector));
                likeRadioButton.setTextColor(Ui.getColor(context, R.color.questions_options_text_color));
            } else if (BrandManager.getInstance().getBrandType().equals("solid")) {
                likeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.flat_radio_like_selector));
                likeRadioButton.setTextColor(Ui.getColor(context, R.color.questions_options_text_color));
            } else {

                likeRadioButton.setButtonDrawable(Ui.getDrawable(context, R.drawable.image_radio_like_selector));
                likeRadioButton.setTextColor(Ui.getColor(context, R.color.white));
            }
        }
    }

    /**
     * Style Dropdown EditText view
     */
    public void styleDropdownEditTexts(MaterialEditText editText, MaterialEditText editText1, Context context) {

        // editText1 is the field that gets a grey or white dropdown icon at its end; in the
        // delegated case BrandManager gets false for editText and true for editText1.
        if ( !BrandManager.getInstance().areAssetsDownloaded()) {
            if ( BrandManager.getInstance().getBrandType().equals("solid")){

                // Arguments are left, top, right and bottom drawable resource ids, and 0 means
                // none, so only the right-side icon is set.
                editText1.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_dropdown_grey,0);
                editText1.setTextColor(Ui.getColor(context, R.color.flat_option_text_color));
                editText.setTextColor(Ui.getColor(context, R.color.black));
                editText.setPrimaryColor(Ui.getColor(context, R.color.app_color));
                editText.setUnderlineColor(Ui.getColor(context, R.color.inactive_text_color));

            } else{

                editText1.setTextColor(Ui.getColor(context, R.color.white));
                editText1.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_dropdown_white,0);
                editText.setPrimaryColor(Ui.getColor(context, R.color.white));
                editText.setTextColor(Ui.getColor(context, R.color.white));
                editText.setUnderlineColor(Ui.getColor(context, R.color.inactive_text_color));
                editText.setErrorColor(Ui.getColor(context, R.color.white));

            }

        }else {

            // Without its wallpaper, an image brand gets the same flat colors as a solid brand
            // before download.
            if(BrandManager.getInstance().getBrandType().equals("image")
                    && !BrandManager.getInstance().isWallpaperDownloaded()) {

                editText.setTextColor(Ui.getColor(context, R.color.black));
                editText.setPrimaryColor(Ui.getColor(context, R.color.app_color));
                editText.setUnderlineColor(Ui.getColor(context, R.color.inactive_text_color));
                editText1.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_dropdown_grey,0);
                editText1.setTextColor(Ui.getColor(context, R.color.flat_option_text_color));
            } else {
                BrandManager.getInstance().setEditTextViewParameters(editText, false);
                BrandManager.getInstance().setEditTextViewParameters(editText1, true);
            }

        }
    }

    /**
     * Styles a TextView
     */
    public void styleTextView(TextView textView) {
        // Always delegates, whatever the brand state.
        BrandManager.getInstance().setTextViewParameters(textView);
    }

    /**
     * Styles RatingBar View
     */
    public void styleRatingBar(RatingBar ratingBar, Context context) {
        // setProgressDrawableTiled exists only from API 21, so older devices keep the default
        // look; this method also ignores whether assets are downloaded.
        if (  android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // An image brand without its wallpaper and any solid brand use the default style,
            // while other types use the image style.
            if(BrandManager.getInstance().getBrandType().equals("image")
                    && !BrandManager.getInstance().isWallpaperDownloaded()) {
                ratingBar.setProgressDrawableTiled(Ui.getDrawable(context, R.drawable.ratingbar_style_default));
            } else if (BrandManager.getInstance().getBrandType().equals("solid")) {
                ratingBar.setProgressDrawableTiled(Ui.getDrawable(context, R.drawable.ratingbar_style_default));
            } else {
                ratingBar.setProgressDrawableTiled(Ui.getDrawable(context, R.drawable.ratingbar_style_image));
            }
        }
    }

    /**
     * Styles a view depending upon theme
     */
    public void styleView(View view, Context context) {

        // Same decision as styleEditText: a fixed background color before download or for an image
        // brand missing its wallpaper, and otherwise BrandManager sets it.
        if ( !BrandManager.getInstance().areAssetsDownloaded() ) {
            if ( BrandManager.getInstance().getBrandType().equals("solid")) {
                view.setBackgroundColor(Ui.getColor(context, R.color.flat_question_text_color));
            } else {
                view.setBackgroundColor(Ui.getColor(context, R.color.white));
            }
        } else {
            if (BrandManager.getInstance().getBrandType().equals("image")
                    && !BrandManager.getInstance().isWallpaperDownloaded()) {
                view.setBackgroundColor(Ui.getColor(context, R.color.flat_question_text_color));
            } else {

                BrandManager.getInstance().setViewParameters(view);

            }
        }
    }
}
