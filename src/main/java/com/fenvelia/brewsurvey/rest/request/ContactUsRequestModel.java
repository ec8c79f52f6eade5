/*
 * Holds one feedback text, set at construction and never read back.
 */
package com.fenvelia.brewsurvey.rest.request;

public class ContactUsRequestModel {

    private String feedback;

    public ContactUsRequestModel(String feedback) {
        this.feedback = feedback;
    }
}
