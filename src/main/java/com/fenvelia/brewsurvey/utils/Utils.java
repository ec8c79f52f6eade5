/*
 * Static helpers used across the app: density conversions, relative-time labels built from string
 * resources, device and network checks, a US-locale number formatter, the country list read from a
 * bundled JSON asset, and a Gson round trip of UserDetails through PrefsHelper. None of the
 * helpers keeps state of its own; getUserDetails and saveUserDetails share one JSON string in
 * preferences.
 */
package com.fenvelia.brewsurvey.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.rest.response.UserDetails;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.countrycode.CountryList;

import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class Utils {

  /**
   * FEATURE_CAMERA only reports a camera facing away from the screen, so a device with just a
   * front camera gives false.
   */
  public static boolean isCameraAvailable(Context context) {
    final PackageManager packageManager = context.getPackageManager();
    return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
  }

  /**
   * applyDimension multiplies by the display's density scale and the result is rounded to the
   * nearest pixel; for example 16 dp at a scale of 2.625 gives 42 px.
   */
  public static int dpToPx(int dp, Context context) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
  }

  /**
   * The timestamp is in seconds since the epoch and is turned into milliseconds before the Date is
   * built, so passing milliseconds gives a wrong label.
   */
  public static String timeAgoFromSeconds(long timeStamp, Context context) {
    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("utc"));
    cal.setTimeZone(TimeZone.getDefault());
    cal.setTime(new Date(TimeUnit.SECONDS.toMillis(timeStamp)));
    return getTimeAgo(cal.getTime(), context);
  }

  /**
   * Same steps as the primitive overload; a null timeStamp throws NullPointerException when it is
   * unboxed.
   */
  public static String timeAgoFromSeconds(Long timeStamp, Context context) {
    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("utc"));
    cal.setTimeZone(TimeZone.getDefault());
    cal.setTime(new Date(TimeUnit.SECONDS.toMillis(timeStamp)));
    return getTimeAgo(cal.getTime(), context);
  }

  public static String getAppVersionName(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Could not get package name");
    }
  }

  /**
   * We scale dimens by certain density ratio with the 3 being taken as
   * base.
   */
  public static int dimenForDensity(double dimen, Context context) {
    double scaledDimen;
    // Each density bucket picks its own multiplier and the product is truncated to an int; for
    // example a dimen of 10 on a DENSITY_HIGH screen gives 35, and any dpi not listed falls to the
    // 3.5 default.
    switch (getDensityDpi(context)) {
      case DisplayMetrics.DENSITY_LOW:
        scaledDimen = dimen * 3;
        break;

      case DisplayMetrics.DENSITY_MEDIUM:
        scaledDimen = dimen * 3;
        break;

      case DisplayMetrics.DENSITY_HIGH:
        scaledDimen = dimen * 3.5;
        break;

      case DisplayMetrics.DENSITY_XHIGH:
        scaledDimen = dimen * 4;
        break;

      case DisplayMetrics.DENSITY_XXXHIGH:
        scaledDimen = dimen * 4;
        break;

      case DisplayMetrics.DENSITY_XXHIGH:
        scaledDimen = dimen * 5.5;
        break;

      default:
        scaledDimen = dimen * 3.5;
    }

    return (int) scaledDimen;
  }

  public static ArrayList<Country> loadCountries() {
    Gson gson = new Gson();
    CountryList countryList = gson.fromJson(loadCountryJson(), CountryList.class);
    ArrayList<Country> countries = countryList.getCountries();
    // Sorts the parsed list in place with String.compareTo, which is case-sensitive, so upper-case
    // initials come before lower-case ones.
    Collections.sort(countries, (o1, o2) -> o1.getName().compareTo(o2.getName()));
    return countries;
  }

  public static DecimalFormat getDecimalFormat() {
    // Locale.US fixes '.' as the decimal point whatever the device locale; the pattern keeps at
    // most six fraction digits and drops trailing zeros, so 2.5000001 formats as "2.5" and 3.0 as
    // "3".
    DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
    df.applyPattern("#.######");
    df.setRoundingMode(RoundingMode.HALF_UP);
    return df;
  }

  public static DisplayMetrics getDisplayMetrics(Context context) {
    return context.getResources().getDisplayMetrics();
  }

  /**
   * A new file name for a picture answer, without folder or extension; FileUtils.getImageFile
   * turns it into the picture's file.
   */
  public static String getDefaultImagePath() {
    return UUID.randomUUID().toString();
  }

  /**
   * Return the density dpi from display matrics
   */
  public static int getDensityDpi(Context context) {
    return context.getResources().getDisplayMetrics().densityDpi;
  }

  public static String getTimeAgo(Date past, Context c) {
    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("utc"));
    cal.setTimeZone(TimeZone.getDefault());
    Date now = cal.getTime();
    // Stays empty when past is after now: every unit is then negative, no branch below matches,
    // and "" is returned.
    String timeAgo = "";
    try {

      long diffInMilliSeconds = now.getTime() - past.getTime();
      // Each unit comes from the one before by integer division, so every count is rounded down; a
      // month is taken as four weeks (28 days) and a year as twelve such months (336 days).
      long seconds = (diffInMilliSeconds / 1000);
      long minutes = seconds / 60;
      long hours = minutes / 60;
      long days = hours / 24;
      long weeks = days / 7;
      long months = weeks / 4;
      long year = months / 12;

      // The largest non-zero unit wins: 90 minutes gives hours 1 and picks hour_ago, while 30 days
      // gives weeks 4 and months 1, so month_ago.
      if (year > 0) {
        /** Year **/
        if (year == 1) {
          timeAgo = c.getString(R.string.year_ago);
        } else {
          timeAgo = c.getString(R.string.years_ago);
        }
        // The chosen resource holds '%' where the count goes; replace swaps each '%' for the
        // number's text.
        timeAgo = timeAgo.replace("%", StringUtils.toText(year));
      } else if (months > 0) {
        /** Month **/
        if (months == 1) {
          timeAgo = c.getString(R.string.month_ago);
        } else {
          timeAgo = c.getString(R.string.months_ago);
        }
        timeAgo = timeAgo.replace("%", StringUtils.toText(months));
      } else if (weeks > 0) {
        /** Week **/
        if (weeks == 1) {
          timeAgo = c.getString(R.string.week_ago);
        } else {
          timeAgo = c.getString(R.string.weeks_ago);
        }
        timeAgo = timeAgo.replace("%", StringUtils.toText(weeks));
      } else if (days > 0) {
        /** Day **/
        if (days == 1) {
          timeAgo = c.getString(R.string.day_ago);
        } else {
          timeAgo = c.getString(R.string.days_ago);
        }
        timeAgo = timeAgo.replace("%", StringUtils.toText(days));
      } else if (hours > 0) {
        /** Hour **/
        if (hours == 1) {
          timeAgo = c.getString(R.string.hour_ago);
        } else {
          timeAgo = c.getString(R.string.hours_ago);
        }
        timeAgo = timeAgo.replace("%", StringUtils.toText(hours));
      } else if (minutes > 0) {
        /** Min **/
        if (minutes == 1) {
          timeAgo = c.getString(R.string.min_ago);
        } else {
          timeAgo = c.getString(R.string.mins_ago);
        }
        timeAgo = timeAgo.replace("%", StringUtils.toText(minutes));
      } else if (seconds >= 0) {
        /** Sec **/
        if (seconds == 1) {
          timeAgo = c.getString(R.string.sec_ago);
        } else if (seconds == 0) {
          timeAgo = c.getString(R.string.just_now);
        } else {
          timeAgo = c.getString(R.string.secs_ago);
        }
        timeAgo = timeAgo.replace("%", StringUtils.toText(seconds));
        if (seconds == 0) {
          timeAgo = c.getString(R.string.just_now);
        }
      }

    } catch (Exception e) {
      // Any failure, such as a null past or a missing resource, is printed and turned into an
      // empty label instead of thrown.
      e.printStackTrace();
      timeAgo = "";
    }

    return timeAgo;
  }

  /**
   * Send current time in seconds
   *
   * @return Current time in seconds
   */
  public static long getCurrentTime() {
    return System.currentTimeMillis() / 1000;
  }

  /**
   * Read user details from preference and convert into user details bean object
   */
  public static UserDetails getUserDetails() {
    Gson gson = new Gson();
    // Reads the JSON written by saveUserDetails; if PrefsHelper returns null, Gson returns a null
    // UserDetails rather than throwing.
    String json = PrefsHelper.getUserDetails();
    UserDetails obj = gson.fromJson(json, UserDetails.class);
    return obj;
  }


  public static boolean isJellyBeanOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
  }

  public static boolean isNetworkConnected(Context context) {
    boolean isConnected = false;
    if (context != null) {
      // A network that is still connecting counts as connected; a null context or no active
      // network gives false.
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = cm.getActiveNetworkInfo();
      isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    return isConnected;
  }

  public static boolean isAutoRotateDisabled(Context context) {
    // The setting defaults to 0 when absent and any value other than 1 counts as disabled, so a
    // missing setting reports auto-rotate off.
    int isEnabled = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
    return (isEnabled != 1);
  }

  public static String loadCountryJson() {
    String json = null;
    try {
      // The asset is opened through App's application context, so no caller Context is needed; an
      // IOException is printed and null is returned.
      InputStream is = App.getAppContext().getAssets().open("icc/country.json");

      int size = is.available();

      byte[] buffer = new byte[size];

      is.read(buffer);

      is.close();

      json = new String(buffer, "UTF-8");


    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    }
    return json;
  }

  public static void saveUserDetails(UserDetails userDetails) {
    Gson gson = new Gson();
    // getUserDetails parses this same string back, so both sides depend on the same Gson field
    // names of UserDetails.
    String defExp = gson.toJson(userDetails);
    PrefsHelper.setUserDetails(defExp);
  }
}
