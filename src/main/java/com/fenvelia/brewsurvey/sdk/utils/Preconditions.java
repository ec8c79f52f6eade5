package com.fenvelia.brewsurvey.sdk.utils;

/**
 * The one check AppendableWriter and CharStreams use.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
