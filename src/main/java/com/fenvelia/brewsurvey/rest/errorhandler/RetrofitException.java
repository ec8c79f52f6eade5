/*
 * An unchecked exception that tags a failed network call with a Kind and keeps the original
 * throwable as its cause. The static factories choose the kind and the message. httpError takes
 * its message from the caller and keeps the Retrofit instance. The other three factories look up a
 * string resource through the given Context and leave retrofit null. None of the factories sets
 * url or response, so both stay null.
 */
package com.fenvelia.brewsurvey.rest.errorhandler;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.fenvelia.brewsurvey.R;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {

    public final String url;
    public final Response response;
    public final Kind kind;
    public final Retrofit retrofit;

    public RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        // The throwable is passed up as the cause, so getCause() returns the original error that
        // was wrapped.
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }
    public static RetrofitException httpError(String message,Retrofit retrofit, Throwable e) {
        return new RetrofitException(message, null, null, Kind.HTTP, e, retrofit);
    }

    public static RetrofitException networkError(IOException exception, Context context) {
        return new RetrofitException(context.getString(R.string.connection_lost), null, null, Kind.NETWORK, exception, null);
    }

    /**
     * This gives the same NETWORK kind as networkError, but uses the no_internet message instead
     * of connection_lost.
     */
    public static RetrofitException networkErrorException(NetworkErrorException throwable, Context context) {
        return new RetrofitException(context.getString(R.string.no_internet), null, null, Kind.NETWORK, throwable, null);
    }

    /**
     * Any throwable the mapper does not recognise ends here, with the unknown_host_Exception
     * string as its message.
     */
    public static RetrofitException unexpectedError(Throwable exception, Context context) {
        return new RetrofitException(context.getString(R.string.unknown_host_Exception), null, null, Kind.UNEXPECTED, exception, null);
    }

    public enum Kind {
        /** An {@link IOException} or {@link NetworkErrorException} occurred while communicating to the server. */
        NETWORK,
        /** A non-200 HTTP status code was received from the server. */
        HTTP,
        /** Any other error. */
        UNEXPECTED
    }
}
