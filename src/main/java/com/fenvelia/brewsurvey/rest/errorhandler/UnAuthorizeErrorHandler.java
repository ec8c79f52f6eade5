/*
 * Keeps a subscription-expired flag and its message in the App's shared preferences under two
 * keys, and lists the server error codes that should set that flag. markExpired writes both keys
 * and clearExpiration removes both. The two getters read them back, returning false and an empty
 * string when nothing is stored. Each write uses its own editor with apply().
 */
package com.fenvelia.brewsurvey.rest.errorhandler;

import com.fenvelia.brewsurvey.App;

import timber.log.Timber;

public class UnAuthorizeErrorHandler {

    public enum SubscriptionErrors{
        INSTALLATION_NOT_SUBSCRIBED("installation_not_subscribed"),
        INVALID_SUBSCRIPTION("invalid_subscription"),
        INVALID_TRIAL_PERIOD("invalid_trial_period"),
        INVALID_INSTALLATION("invalid_installation");

        public final String errorCode;
        SubscriptionErrors(String errorMessage){
            errorCode = errorMessage;
        }

        /**
         * Returns the first constant whose code matches while ignoring case, or null when the code
         * is unknown or null.
         */
        public static SubscriptionErrors fromCode(String errorCode){
            for(SubscriptionErrors errors: values()){
                if(errors.errorCode.equalsIgnoreCase(errorCode)){
                    return errors;
                }
            }
            return null;
        }

        public static boolean isKnownError(String errorCode){
            return SubscriptionErrors.fromCode(errorCode)!=null;
        }
    }

    public static String getExpiredMessage() {
        // This returns an empty string when no expiry message has been stored, such as after
        // clearExpiration.
        return App.getSharedPrefs().getString("trial_or_subscription_expired","");
    }

    public static boolean isSubscriptionExpired () {
        return App.getSharedPrefs().getBoolean("expire_subscription", false);
    }

    public static void clearExpiration () {
        Timber.d("Debug - removeExpiration");
        App.getSharedPrefs().edit().remove("expire_subscription").apply();
        App.getSharedPrefs().edit().remove("trial_or_subscription_expired").apply();
    }

    public static void markExpired (String errorMsg) {
        App.getSharedPrefs().edit().putBoolean("expire_subscription", true).apply();
        // The message is stored as given, even when it is null.
        App.getSharedPrefs().edit().putString("trial_or_subscription_expired",errorMsg).apply();
    }

}
