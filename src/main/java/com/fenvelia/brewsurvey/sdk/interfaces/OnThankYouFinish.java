package com.fenvelia.brewsurvey.sdk.interfaces;

/*
 to call back when thankyou period completes
 */
public interface OnThankYouFinish {
    /**
     * Takes no arguments; implementers keep whatever state they need themselves.
     */
    void onThankYouFinish();
}
