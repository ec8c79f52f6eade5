package com.fenvelia.brewsurvey.ui.countrycode;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the asset icc/country.json, read by Gson through {@link CountryList}. The selected
 * flag is not in the JSON; the country picker sets it for the row to highlight.
 */
@Keep
public class Country {

    @SerializedName("name")
    private String name;

    @SerializedName("dial_code")
    private String dialCode;

    @SerializedName("code")
    private String code;

    private transient boolean selected;

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
