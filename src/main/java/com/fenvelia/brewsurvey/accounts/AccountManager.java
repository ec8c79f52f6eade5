package com.fenvelia.brewsurvey.accounts;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenvelia.brewsurvey.accounts.auth.AuthTokenManager;
import com.fenvelia.brewsurvey.database.repository.SurveyRepository;
import com.fenvelia.brewsurvey.rest.RestApi;
import com.fenvelia.brewsurvey.rest.request.DeviceInfo;
import com.fenvelia.brewsurvey.rest.request.UserAuthModel;
import com.fenvelia.brewsurvey.rest.response.AuthResponse;
import com.fenvelia.brewsurvey.rest.response.UserDetails;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.utils.DeviceMetrics;
import com.fenvelia.brewsurvey.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
/**
 * The account of this installation: signing in or up, the auth token, the user's details, the
 * device registration with its FCM token, and how far onboarding has got. State is kept in the
 * app's preferences.
 */
public class AccountManager {

    public final SharedPreferences preferences;
    public final RestApi restApi;
    public final AuthTokenManager authTokenManager;
    public final SurveyRepository surveyRepository;
    public final DeviceMetrics deviceMetrics;

    public AccountManager(SharedPreferences preferences,
                          RestApi restApi,
                          AuthTokenManager authTokenManager,
                          SurveyRepository surveyRepository,
                          DeviceMetrics deviceMetrics) {
        this.preferences = preferences;
        this.restApi = restApi;
        this.authTokenManager = authTokenManager;
        this.surveyRepository = surveyRepository;
        this.deviceMetrics = deviceMetrics;
    }

    /**
     * Signed in means sign-in or sign-up has left an auth token.
     */
    public boolean isSignedIn() {
        return !TextUtils.isEmpty(authTokenManager.getToken());
    }

    /**
     * DEFAULT until a state has been set.
     */
    public OnBoardingState getOnBoardingState() {
        return OnBoardingState.fromValue(preferences.getString("on_boarding_state", null));
    }

    public void setOnBoardingState(OnBoardingState state) {
        preferences.edit().putString("on_boarding_state", state.getValue()).apply();
    }

    public Completable signIn(UserAuthModel model) {
        return restApi.signIn(model)
                .doOnNext(this::keepAuthToken)
                .ignoreElements()
                .andThen(fetchUserDetails().ignoreElements());
    }

    public Completable signUp(UserAuthModel model) {
        return restApi.signUp(model)
                .doOnNext(this::keepAuthToken)
                .ignoreElements()
                .andThen(fetchUserDetails().ignoreElements());
    }

    public final void keepAuthToken(AuthResponse response) {
        authTokenManager.saveToken(response.getDeviceAuthToken());
    }

    /**
     * Each emitted UserDetails is also stored where Utils.getUserDetails reads it.
     */
    public Observable<UserDetails> fetchUserDetails() {
        return restApi.getUserDetails()
                .doOnNext(Utils::saveUserDetails);
    }

    /**
     * Registers this device with the saved FCM token; what was sent is saved once the server
     * accepts it.
     */
    public Completable syncDeviceInfo() {
        return Completable.defer(() -> {
            DeviceInfo deviceInfo = deviceMetrics.buildDeviceInfo(getFcmToken());
            return restApi.registerDevice(deviceInfo)
                    .doOnComplete(() -> deviceMetrics.saveDeviceInfo(deviceInfo));
        });
    }

    public void saveFcmToken(String token) {
        preferences.edit().putString("fcm_token", token).apply();
    }

    public final String getFcmToken() {
        return preferences.getString("fcm_token", "");
    }

    /**
     * The countries of the bundled country list, sorted by name as the sign-up picker lists them.
     */
    public Single<ArrayList<Country>> loadCountries() {
        return Single.fromCallable(Utils::loadCountries);
    }

    /**
     * Where the app starts: onboarding (DEFAULT), the user guide, or the survey list.
     */
    public enum OnBoardingState {
        DEFAULT("default"),
        DISPLAY_USER_GUIDE("display_user_guide"),
        ON_BOARDING_COMPLETE("on_boarding_complete");

        public final String value;

        OnBoardingState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * DEFAULT for null or an unknown value.
         */
        public static OnBoardingState fromValue(String value) {
            for (OnBoardingState state : values()) {
                if (state.value.equals(value)) {
                    return state;
                }
            }
            return DEFAULT;
        }
    }
}
