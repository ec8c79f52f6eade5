/*
 * Holds two URL strings, one for data and one for logs, with plain getters and setters; @Keep
 * stops code shrinking from removing or renaming it.
 */
package com.fenvelia.brewsurvey.rest;

import androidx.annotation.Keep;

@Keep
public class PreSignedUrls {
    private String dataUrl;
    private String logUrl;

    public String getDataUrl() {
        return dataUrl;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }
}
