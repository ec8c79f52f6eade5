/*
 * Response with one message string, which the class never assigns, so only deserialization fills
 * it.
 */
package com.fenvelia.brewsurvey.rest.response;

public class ContactUsResponseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
