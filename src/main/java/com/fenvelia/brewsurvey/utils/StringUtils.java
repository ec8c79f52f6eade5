package com.fenvelia.brewsurvey.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * Return String Value of long
     */
    public static String toText(long value) {
        return String.valueOf(value);
    }

    /**
     * Returns true if the given text is empty.
     */
    public static boolean isEmpty(String text) {
        // Null counts as empty too.
        return TextUtils.isEmpty(text);
    }

    /**
     * Returns true if the given text is not empty
     */
    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Trim's the leading and trailing spaces from a string
     *
     * @param text The string to trim
     * @return trimmed string.
     */
    public static String trimText(String text) {
        // Null input throws NullPointerException. trim strips all leading and trailing characters
        // up to U+0020, not only spaces.
        return text.trim();
    }

    /**
     * Returns true if the given text has a character other than leading or trailing spaces.
     */
    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }

}
