/*
 * Supplies the networking objects as singletons: a Gson that maps Java field names to snake_case
 * JSON keys, an OkHttpClient with a logging interceptor and a session interceptor, a Retrofit
 * builder tied to baseUrl, and the RestApi built from that builder. The session interceptor
 * receives the same baseUrl, so the host and port it checks before adding the token are the ones
 * Retrofit calls.
 */
package com.fenvelia.brewsurvey.rest;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.fenvelia.brewsurvey.accounts.auth.AuthTokenManager;
import com.fenvelia.brewsurvey.rest.errorhandler.RxErrorHandlingCallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RestApiModule {

    /**
     * Serves both as Retrofit's base URL and as the reference the session interceptor compares
     * each request's host and port with.
     */
    public final String baseUrl;

    public RestApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public RestApi provideRestApi(Retrofit.Builder retrofitBuilder) {
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(RestApi.class);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // LOWER_CASE_WITH_UNDERSCORES maps a field named dataUrl to the JSON key data_url, for
        // both reading and writing.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor passes every request and response through without writing
        // anything.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(SessionRequestInterceptor sessionInterceptor,
                                            HttpLoggingInterceptor httpLoggingInterceptor) {
        // Application interceptors run once per call, while network interceptors run for each
        // request actually sent, redirects included. The session interceptor therefore re-checks
        // host and port on each hop and adds the token only where they match baseUrl. Connect and
        // read each allow 90 seconds.
        return new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(sessionInterceptor)
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder(Gson gson, OkHttpClient okHttpClient,
                                                   Context context) {
        // Retrofit tries call adapter factories in the order they are added, so the error-handling
        // factory gets the first chance at each return type, ahead of the plain RxJava2 factory,
        // which subscribes calls on the io scheduler.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create(context))
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient);
    }

    /**
     * Appends the Auth token to requests sent to the API host.
     */
    @Provides
    @Singleton
    public SessionRequestInterceptor provideSessionInterceptor(AuthTokenManager authTokenManager) {
        return new SessionRequestInterceptor(authTokenManager, baseUrl);
    }
}
