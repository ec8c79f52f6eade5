/*
 * Gson model for an authentication reply; each field is filled from the JSON key named in its
 * annotation and is read back only through getters, since the class defines no setters.
 */
package com.fenvelia.brewsurvey.rest.response;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {
    /**
     * The JSON key differs from the field name, so the field can be renamed, but changing this
     * annotation string breaks parsing.
     */
    @SerializedName("installation_auth_token")
    private String deviceAuthToken;
    @SerializedName("email")
    private String email;
    @SerializedName("message")
    private String message;
    @SerializedName("username")
    private String userName;

    public String getDeviceAuthToken() {
        return deviceAuthToken;
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }


    public String getUserName() {
        return userName;
    }
}
