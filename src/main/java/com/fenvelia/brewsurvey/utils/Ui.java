package com.fenvelia.brewsurvey.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.snackbar.Snackbar;
import com.fenvelia.brewsurvey.R;
import com.squareup.phrase.Phrase;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class Ui {

    /**
     * Method used to set orientation
     */
    public static void applyBoardingDoneState(Activity activity) {
        // Sensor rotation is applied only when the user allows auto-rotate and the
        // orientation_value resource is false.
        if (!Utils.isAutoRotateDisabled(activity)) {
            if (!isOrientationValue(activity)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    public static void onSyncFinished() {
        // Stored in seconds to match what getLastSyncTime passes to timeAgoFromSeconds.
        PrefsHelper.setLastSyncTime(System.currentTimeMillis() / 1000);
    }

    public static Activity getActivity(Context context) {
        // Walks the wrapper chain. Returns null when no Activity is found, as with an application
        // context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * Method used to load Drawable
     */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Snackbar makeRedSnackbar(View parentView, String message, int duration) {
        Snackbar snackbar = Snackbar
                .make(parentView, message, duration)
                .setAction("Action", null);
        // Only styles the view. The caller still has to call show().
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(ContextCompat.getColor(parentView.getContext(), R.color.red));


        TextView txtv = (TextView) group.findViewById(R.id.snackbar_text);
        txtv.setTextColor(Color.WHITE);

        return snackbar;
    }

    public static String getLastSyncTime(Context context) {
        long time = PrefsHelper.getLastSyncTime();

        // 0 is the unset default from PrefsHelper.
        if (time == 0) {
            return context.getString(R.string.never);
        }

        return Utils.timeAgoFromSeconds(time, context);
    }

    public static String getPhrase(Context context, int resource) {
        // Formats with no values supplied, so the resource must contain no Phrase keys or format()
        // throws.
        return Phrase.from(context, resource)
                .format()
                .toString();
    }

    public static Snackbar makeAppColorSnackbar(View parentView, String message, int duration) {
        Snackbar snackbar = Snackbar
                .make(parentView, message, duration)
                .setAction("Action", null);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(ContextCompat.getColor(parentView.getContext(), R.color.app_color));


        TextView txtv = (TextView) group.findViewById(R.id.snackbar_text);
        txtv.setTextColor(Color.WHITE);

        return snackbar;
    }

    /**
     * Method used to hide InputMethod
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        try {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Method used to set full screen
     */
    public static void setupWindow(Activity activity) {
        // requestWindowFeature must run before setContentView, or it throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    public static void styleText(TextView textView) {
        String text = textView.getText().toString();
        Spannable spannable = new SpannableString(text);
        // Colors only the text between the first "(" and the first ")". Example: "Total (12)"
        // gives start 7, end 9, coloring "12".
        int start = text.indexOf("(") + 1;
        int end = text.indexOf(")");

        // Text without "(" gives start 0 and is left unchanged. A ")" before the "(" is skipped
        // too, and "()" gives an empty span.
        if (start > 0 && end >= start) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.app_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
    }

    public static boolean isOrientationValue(Context context) {
        return context.getResources().getBoolean(R.bool.orientation_value);
    }

    public static void loadBlurredImage(Context context, ImageView imageView, File imageFile, int blurness, String buster) {

        // The buster string is part of the cache key, so a new value reloads the same file.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(imageFile)
                .centerCrop()
                .signature(new ObjectKey(buster))
                .fitCenter();

        // A blur of zero or less leaves the image unblurred. Sampling 4 scales the image down by
        // four before blurring.
        if (blurness > 0) {
            requestBuilder.transform(new BlurTransformation(blurness, 4));
        }
        requestBuilder.into(imageView);

    }

    public static void applyNavigationResetState(Activity activity) {
        if (!Utils.isAutoRotateDisabled(activity)) {
            // Locks to the sensor variant of the current orientation, so the screen can turn 180
            // degrees but cannot switch between portrait and landscape.
            int orientation = activity.getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }
    }

    /**
     * Create a dialog that shows a message. It is up to the caller to set any specifics and call show();
     */
    public static MaterialDialog showLoadingDialog(Context context, int message) {
        // Indeterminate progress dialog, returned unshown.
        String string = getPhrase(context, message);

        return new MaterialDialog.Builder(context)
                .content(string)
                .widgetColorRes(R.color.app_color)
                .theme(Theme.LIGHT)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    public static int parseColorOrDefault(String color) {
        // 0 is fully transparent. Null, empty and unparseable input all give it.
        int DEFAULT_COLOR = 0;
        if(color != null && !color.isEmpty()) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                return DEFAULT_COLOR;
            }
        }
        return DEFAULT_COLOR;
    }

    /**
     * Like showLoadingDialog, but takes the message text directly instead of a resource, and shows
     * the dialog.
     */
    public static MaterialDialog showProgressDialog(Context context, String message) {
        return new MaterialDialog.Builder(context)
                .widgetColorRes(R.color.app_color)
                .content(message)
                .theme(Theme.LIGHT)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Context context, int drawable) {
        // Before Jelly Bean only the deprecated setBackgroundDrawable exists.
        if (Utils.isJellyBeanOrLater()) {
            view.setBackground(getDrawable(context, drawable));
        } else {
            view.setBackgroundDrawable(getDrawable(context, drawable));
        }
    }

    public static void setInitialsImage(ImageView imageView, Context context, String name) {

        // An empty name leaves the image unchanged and a null name throws. A name of only spaces
        // passes this check, but charAt(0) on the trimmed text then throws.
        if (name.isEmpty()) return;

        int dimen = (int) context.getResources().getDimension(R.dimen.logo_size);

        // The letter is taken after trimming and uppercased: "  delta" shows "D".
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .bold()
                .width(dimen)
                .height(dimen)
                .useFont(Typeface.DEFAULT_BOLD)
                .endConfig()
                .buildRound(String.valueOf(Character.toUpperCase(StringUtils.trimText(name).charAt(0))), ColorGenerator.MATERIAL.getColor(name));
        imageView.setImageDrawable(drawable);
    }

    /**
     * Shows an error snackbar for the given message.
     */
    public static void showSnackbarError(View parentView, String message) {
        makeRedSnackbar(parentView, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows an error snackbar for the given message.
     */
    public static void showShortRedSnackbar(View parentView, String message) {
        makeRedSnackbar(parentView, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showSnackbar(View parentView, String message) {
        makeAppColorSnackbar(parentView, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showSnackbarInfo(View parentView, String message) {
        makeAppColorSnackbar(parentView, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Method used to show message based on resource
     */
    public static void showToast(Context context, int resource) {
        showToastText(context, context.getString(resource));

    }

    /**
     * Method used to show toast message
     */
    public static void showToastText(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Method used to start new activity
     */
    public static void startActivity(Context context, Class<?> myClass) {
        Intent intent = new Intent(context, myClass);
        // With a non-Activity context, Android requires FLAG_ACTIVITY_NEW_TASK, which is not set
        // here.
        context.startActivity(intent);
    }

    /**
     * Method used to start activity with extras
     */
    public static void startActivityWithBundle(Context context, Class<?> myClass, Bundle extras) {
        Intent i = new Intent(context, myClass);
        // Null extras start the activity with no extras.
        if (extras != null) i.putExtras(extras);
        context.startActivity(i);

    }

    public static int parseColor(String color) {
        return parseColorOrDefault(color);
    }

    public static void showToast(Context context, String message) {
        showToastText(context, message);
    }

    /**
     * Replaces the color's alpha: 0.7f gives 70% opacity whatever alpha the color had.
     */
    public static int withAlpha(int color, float alpha) {
        return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
    }

    /**
     * Adds the listener in place of the one an earlier call added to the view, which the view's
     * tag holds, so a row view bound again keeps only the listener of its latest bind.
     */
    public static void replaceAttachListener(View view, View.OnAttachStateChangeListener listener) {
        Object previous = view.getTag();
        if (previous instanceof View.OnAttachStateChangeListener) {
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) previous);
        }
        view.addOnAttachStateChangeListener(listener);
        view.setTag(listener);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * A phone-sized screen, where the isTablet resource is false.
     */
    public static boolean isCompactScreen(Context context) {
        return !isTablet(context);
    }

    /**
     * The activity's window takes no touches until enableTouchEvents. A null activity, as from a
     * detached fragment, is skipped.
     */
    public static void disableTouchEvents(Activity activity) {
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public static void enableTouchEvents(Activity activity) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Blocks touches while another screen opens over the survey, so a second tap opens nothing.
     */
    public static void lock(Activity activity) {
        disableTouchEvents(activity);
    }

    public static void unlock(Activity activity) {
        enableTouchEvents(activity);
    }

    /**
     * Blocks touches while a progress dialog shows.
     */
    public static void lockScreen(Activity activity) {
        disableTouchEvents(activity);
    }

    public static void unlockScreen(Activity activity) {
        enableTouchEvents(activity);
    }

    public static void applyWindowFlags(Activity activity) {
        disableTouchEvents(activity);
    }

    public static void resetWindow(Activity activity) {
        enableTouchEvents(activity);
    }

    /**
     * Blocks touches while a request runs.
     */
    public static void disableInteraction(Activity activity) {
        disableTouchEvents(activity);
    }

    public static void enableInteraction(Activity activity) {
        enableTouchEvents(activity);
    }

    /**
     * Hides the keyboard and blocks touches on the screen under a dialog until restoreAfterDialog.
     */
    public static void prepareForDialog(Activity activity) {
        if (activity != null) {
            hideKeyboard(activity);
            disableTouchEvents(activity);
        }
    }

    public static void restoreAfterDialog(Activity activity) {
        enableTouchEvents(activity);
    }

    /**
     * Any touch or key on the screen releases a touch block left on its window.
     */
    public static void handleUserInteraction(Activity activity) {
        enableTouchEvents(activity);
    }

    /**
     * Takes touches again once a picture came back from the camera screen.
     */
    public static void refresh(Activity activity) {
        enableTouchEvents(activity);
    }

    /**
     * The same slide as when leaving the sign-up screen.
     */
    public static void applyExitTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Returns the dialog already shown.
     */
    public static MaterialDialog createProgressDialog(Context context, String message) {
        return showProgressDialog(context, message);
    }

    public static void showErrorMessage(Activity activity, String message) {
        showSnackbarError(activity.findViewById(android.R.id.content), message);
    }

    public static void showMessage(View parentView, String message) {
        Snackbar.make(parentView, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

}
