/*
 * Supplies a Retrofit.Builder by fetching the Gson, the OkHttpClient and the Context from their
 * providers and passing them to the module's provideRetrofitBuilder. A null builder from the
 * module ends in a NullPointerException.
 */
package com.fenvelia.brewsurvey.rest;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestApiModule_RetrofitFactory implements Factory<Retrofit.Builder> {
  public final RestApiModule module;

  public final Provider<Gson> gsonProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Context> contextProvider;

  public RestApiModule_RetrofitFactory(
      RestApiModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // provideRetrofitBuilder creates a new Builder on each call, so two get calls give two
    // separate builders. These share the fetched Gson, client and context only if the providers
    // return the same objects.
    return proxyProvideRetrofitBuilder(
        module, gsonProvider.get(), okHttpClientProvider.get(), contextProvider.get());
  }

  public static RestApiModule_RetrofitFactory create(
      RestApiModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    return new RestApiModule_RetrofitFactory(
        module, gsonProvider, okHttpClientProvider, contextProvider);
  }

  /**
   * Argument order is gson, client, context; the context reaches the error-handling call adapter
   * factory.
   */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(
      RestApiModule instance, Gson gson, OkHttpClient okHttpClient, Context context) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(gson, okHttpClient, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
