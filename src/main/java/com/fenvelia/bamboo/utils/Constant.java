package com.fenvelia.bamboo.utils;

public class Constant {
    /**
     * Preferences key of the IV used to encrypt the log files.
     */
    public static final String PREF_KEY_IV = "bamboo.file_iv";
}
