/*
 * Request body filled through setters only. With no getters, the private fields can be read only
 * by reflection, as a JSON serializer does when it writes the body.
 */
package com.fenvelia.brewsurvey.rest.request;

/**
 * Body of sign-in and sign-up. Fields left unset stay null and are not sent.
 */
public class UserAuthModel {

    /**
     * A caller sets just the fields its request needs; every other field keeps its default null.
     */
    private String name;
    private String email;
    private String password;
    private String contactNumber;
    private String uniqueInstallationId;
    private String subscriptionKey;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setUniqueInstallationId(String uniqueInstallationId) {
        this.uniqueInstallationId = uniqueInstallationId;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }
}
