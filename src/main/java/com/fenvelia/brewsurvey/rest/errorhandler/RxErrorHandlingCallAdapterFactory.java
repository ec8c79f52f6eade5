/*
 * Wraps the stock RxJava 2 call adapter so that errors from a Retrofit call reach subscribers as
 * RetrofitException. get asks RxJava2CallAdapterFactory for its adapter and wraps it. The
 * wrapper's adapt adds onErrorResumeNext to whichever of the five RxJava 2 types the delegate
 * returned, and each of these paths ends in toRetrofitException. For an HTTP error, that method
 * reads the error body as JSON. When the error code is a known subscription error, it also records
 * the expiry in shared preferences before the exception is emitted.
 */
package com.fenvelia.brewsurvey.rest.errorhandler;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.fenvelia.brewsurvey.rest.response.ErrorResponse;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.reactivestreams.Publisher;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * One delegate factory is created per instance and reused by every adapter that get builds.
     */
    public final RxJava2CallAdapterFactory rxJava2Factory = RxJava2CallAdapterFactory.create();
    public final Context context;
    public RxErrorHandlingCallAdapterFactory(Context context) {
        this.context = context;
    }

    public static CallAdapter.Factory create(Context context) {
        return new RxErrorHandlingCallAdapterFactory(context);
    }


    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Success values and the response type come from the delegate unchanged; the wrapper only
        // changes what an error looks like.
        return new RxCallAdapterWrapper(retrofit, rxJava2Factory.get(returnType, annotations, retrofit), context);
    }

    /**
     * A decorator that holds the delegate adapter, the Retrofit instance and the Context that
     * toRetrofitException needs.
     */
    public static class RxCallAdapterWrapper implements CallAdapter {
        public final Retrofit retrofit;
        public final CallAdapter callAdapter;
        public final Context context;
        public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter callAdapter, Context context) {
            this.retrofit = retrofit;
            this.callAdapter = callAdapter;
            this.context = context;
        }

        @Override
        public Type responseType() {
            // The delegate's response type is reported, so Retrofit converts the body exactly as
            // it would without the wrapper.
            return callAdapter.responseType();
        }

        @Override
        public Object adapt(Call call) {
            // The delegate builds the stream, and the checks below only attach error mapping to
            // it. The five types are separate classes, so at most one check matches.
            Object observable = callAdapter.adapt(call);
            if (observable instanceof Completable) {
                return ((Completable) observable).onErrorResumeNext(e -> completableFallback(e));
            }
            if (observable instanceof Single) {
                return ((Single) observable).onErrorResumeNext(o -> singleFallback(o));
            }
            if (observable instanceof Maybe) {
                return ((Maybe) observable).onErrorResumeNext(new Function<Throwable, MaybeSource>() {
                            @Override
                            public MaybeSource apply(Throwable throwable) throws Exception {
                                return Maybe.error(wrapError(RxCallAdapterWrapper.this, throwable));
                            }

                        });

            }
            if (observable instanceof Observable) {
                return ((Observable) observable).onErrorResumeNext((Function<Throwable, ObservableSource>) e -> observableFallback(e));
            }
            if (observable instanceof Flowable) {
                return ((Flowable) observable).onErrorResumeNext(new Function<Throwable, Publisher>() {
                    @Override
                    public Publisher apply(Throwable throwable) throws Exception {
                        return Flowable.error(wrapError(RxCallAdapterWrapper.this, throwable));
                    }
                });
            }
            // This is thrown at adapt time when the delegate returns none of Completable, Single,
            // Maybe, Observable or Flowable.
            throw new RuntimeException("Observable Type not supported");
        }

        /**
         * Checks the error in this order: HttpException becomes HTTP, NetworkErrorException and
         * IOException become NETWORK, and anything else becomes UNEXPECTED.
         */
        public final RetrofitException toRetrofitException(Throwable throwable) {
            String errorMessage = null;
            if (throwable instanceof HttpException) {
                try {
                    // The raw body text stays in errorMessage until parsing succeeds. For example,
                    // if the body is plain text rather than JSON, Gson throws, the catch block
                    // keeps this raw text, and it becomes the exception message.
                    errorMessage = ((HttpException) throwable).response().errorBody().source().readUtf8();
                    // Gson returns null for an empty body, which the null check below handles.
                    ErrorResponse errorResponse = new Gson().fromJson(errorMessage, ErrorResponse.class);
                    if(errorResponse!=null) {
                        // The parsed message replaces the raw body text, even when the parsed
                        // message is null.
                        errorMessage = errorResponse.getErrorMsg();
                        // fromCode compares case-insensitively. A null error code never matches,
                        // because equalsIgnoreCase(null) is false.
                        if (UnAuthorizeErrorHandler.SubscriptionErrors.isKnownError(errorResponse.getErrorCode())) {
                            UnAuthorizeErrorHandler.markExpired(errorResponse.getErrorMsg());
                        }
                    }
                }
                catch (Exception e){
                    // Any failure while reading or parsing ends here, including a response with no
                    // error body. If nothing was read, the exception's own message, possibly null,
                    // becomes the error text, and the result is still HTTP kind.
                    if (errorMessage == null) {
                        errorMessage = e.getMessage();
                    }
                }
                // The original HttpException is kept as the cause, so callers can still reach the
                // status code through getCause().
                return RetrofitException.httpError(errorMessage, retrofit, throwable);
            }

            if (throwable instanceof NetworkErrorException) {
                return RetrofitException.networkErrorException((NetworkErrorException) throwable, context);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable, context);
            }
            return RetrofitException.unexpectedError(throwable, context);
        }

        /**
         * This static helper lets the anonymous Maybe and Flowable functions reach the enclosing
         * wrapper's mapper.
         */
        public static RetrofitException wrapError(RxCallAdapterWrapper rxCallAdapterWrapper, Throwable throwable) {
            return rxCallAdapterWrapper.toRetrofitException(throwable);
        }

        private CompletableSource completableFallback(Throwable throwable) throws Exception {
            return Completable.error(toRetrofitException(throwable));
        }
        /**
         * The parameter is Object because raw Single erases the function's input type.
         * onErrorResumeNext only passes Throwables, so the cast holds.
         */
        private Object singleFallback(Object o) throws Exception {
            return Single.error(toRetrofitException((Throwable) o));
        }
        private ObservableSource observableFallback(Throwable throwable) throws Exception {
            return Observable.error(toRetrofitException(throwable));
        }

    }

}
