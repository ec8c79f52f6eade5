/*
 * Background job that looks up the country code over the network and stores it in preferences.
 * onRun builds a fresh Retrofit client, calls getCountryISO and blocks for the result, then trims
 * a non-empty reply and saves it through PrefsHelper. Failures are logged and rethrown so that
 * shouldReRunOnThrowable can schedule a retry with growing delays.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.fenvelia.brewsurvey.rest.CountryCodeRestApi;
import com.fenvelia.brewsurvey.utils.PrefsHelper;
import com.fenvelia.brewsurvey.utils.StringUtils;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

public class CountryCodeInfoJob extends BaseJob {


    public CountryCodeInfoJob() {
        // Priority 0, one instance at a time keyed by the class name, runs only when a network is
        // available, and persist keeps the job queued across process restarts.
        super(new Params(0).singleInstanceBy(CountryCodeInfoJob.class.getSimpleName())
                .requireNetwork().persist());
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        Timber.e("Country code info job error: %s", throwable.getMessage());
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // The backoff starts from 2000 ms and grows with runCount, so repeated failures wait
        // longer before each retry.
        return RetryConstraint.createExponentialBackoff(runCount, 2000L);
    }

    @Override
    public void onRun() throws Throwable {

        try {
            String countryInfo = createRetrofit().create(CountryCodeRestApi.class).getCountryISO().blockingGet();
            Timber.d("Debug - Country info saved %s", countryInfo);

            // An empty reply leaves the stored code unchanged.
            if (StringUtils.isNotEmpty(countryInfo)) {
                PrefsHelper.setCountryIsoCode(StringUtils.trimText(countryInfo));
            }
        } catch (Exception e) {
            // Errors from the lookup are logged here and rethrown so the job queue can retry.
            Timber.w(e);
            throw e;
        }
    }


    public final Retrofit createRetrofit() {
        // The base URL comes from the system property brewsurvey.country.url, falling back to the
        // fixed default, and the scalars converter returns the response body as a plain String.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("brewsurvey.country.url", "https://ipinfo.io"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
