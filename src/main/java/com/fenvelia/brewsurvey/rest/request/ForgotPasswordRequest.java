/*
 * Holds an email address. uniqueInstallationId stays null because nothing in the class sets it.
 */
package com.fenvelia.brewsurvey.rest.request;

public class ForgotPasswordRequest {

    private String email;
    private String uniqueInstallationId = null;

    public ForgotPasswordRequest(String userAddress) {
        email = userAddress;
    }
}
