/*
 * Holds a PreSignedUrls object taken from a reply; @Keep stops code shrinking from removing or
 * renaming this class.
 */
package com.fenvelia.brewsurvey.rest.response;

import androidx.annotation.Keep;

import com.fenvelia.brewsurvey.rest.PreSignedUrls;

@Keep
public class LogPreSignedURLResponse {
    private PreSignedUrls presignedUrls;

    public PreSignedUrls getPresignedUrls() {
        return presignedUrls;
    }

    public void setPresignedUrls(PreSignedUrls presignedUrls) {
        this.presignedUrls = presignedUrls;
    }
}
