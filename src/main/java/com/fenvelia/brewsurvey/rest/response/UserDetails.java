/*
 * Gson model for a user profile reply. It holds top-level name, email, company and device name, a
 * success flag and an Intercom switch, plus a nested IntercomCustomData block read from
 * "intercom_custom_data". It defines getters only and no setters, so its values come from parsing
 * or from the field defaults.
 */
package com.fenvelia.brewsurvey.rest.response;

import com.google.gson.annotations.SerializedName;

public class UserDetails {
    /**
     * Boxed, so getSuccess returns null rather than false when no value was set.
     */
    private Boolean success;

    @SerializedName("intercom_custom_data")
    private IntercomCustomData intercomCustomData;

    /**
     * Primitive with no annotation, so its JSON key is the field name and it reads false when
     * absent.
     */
    private boolean enableIntercom;

    /**
     * Starts as an empty string, as do email and company, so an absent key leaves these non-null.
     */
    private String name = "";

    private String email = "";

    private String company = "";

    /**
     * Placeholder text kept when the reply carries no device name.
     */
    private String deviceName = "Unknown / Not set yet";

    public String getCompany() {
        return company;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEmail() {
        return email;
    }

    public IntercomCustomData getIntercomCustomData() {
        return intercomCustomData;
    }

    public String getName() {
        return name;
    }

    public Boolean getSuccess() {
        return success;
    }

    public boolean isEnableIntercom() {
        return enableIntercom;
    }

    /**
     * Exposes public fields alongside matching getters; the numeric fields are primitives, so
     * missing keys read as 0.
     */
    public static class IntercomCustomData {
        @SerializedName("total_devices")
        public int totalDevices;

        @SerializedName("user_id")
        public int userId;

        public String name;

        public String email;

        public String phone;

        @SerializedName("total_surveys")
        public int totalSurveys;

        @SerializedName("published_surveys")
        public int publishedSurveys;

        @SerializedName("account_status")
        public String accountStatus;

        @SerializedName("signup_type")
        public String signupType;

        @SerializedName("created_at")
        public long createdAt;


        public String getAccountStatus() {
            return accountStatus;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getPublishedSurveys() {
            return publishedSurveys;
        }

        public String getSignupType() {
            return signupType;
        }

        public int getTotalDevices() {
            return totalDevices;
        }

        public int getTotalSurveys() {
            return totalSurveys;
        }

        public int getUserId() {
            return userId;
        }
    }
}
