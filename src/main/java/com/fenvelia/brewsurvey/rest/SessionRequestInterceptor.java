package com.fenvelia.brewsurvey.rest;

import android.text.TextUtils;

import com.fenvelia.brewsurvey.accounts.auth.AuthTokenManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class SessionRequestInterceptor implements Interceptor {

    public final AuthTokenManager authTokenManager;

    /**
     * The base URL the app's own API is reached at, the one Retrofit is built with.
     */
    public final String baseUrl;

    /**
     * baseUrl parsed once, for the host and port that every request is compared with.
     */
    public final HttpUrl base;

    public SessionRequestInterceptor(AuthTokenManager authTokenManager, String baseUrl) {
        this.authTokenManager = authTokenManager;
        this.baseUrl = baseUrl;
        this.base = HttpUrl.get(baseUrl);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request requestWithUserAgent = originalRequest;

        // Add Authorization token if it's our own url: the base URL's host and port.
        HttpUrl url = originalRequest.url();
        // Requests to any other host are sent unchanged, even when a token exists.
        boolean ownApi = url.host().equals(base.host()) && url.port() == base.port();

        String authToken = authTokenManager.getToken();
        // Logs only whether a token exists, never its value.
        Timber.d("Auth-Token: %s", TextUtils.isEmpty(authToken) ? "absent" : "present");

        // A null or empty token leaves the request unchanged.
        if (!TextUtils.isEmpty(authToken) && ownApi) {
            // addHeader appends rather than replaces, so an Authorization header already on the
            // request is kept alongside this one.
            requestWithUserAgent = originalRequest.newBuilder()
                    .addHeader("Authorization", "Bearer " + authToken)
                    .build();
        }

        return chain.proceed(requestWithUserAgent);
    }
}
