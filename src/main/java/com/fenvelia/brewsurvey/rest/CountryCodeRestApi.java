/*
 * Declares one GET call whose response is emitted once as a String.
 */
package com.fenvelia.brewsurvey.rest;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface CountryCodeRestApi {
    @GET("/country")
    Single<String> getCountryISO();
}
