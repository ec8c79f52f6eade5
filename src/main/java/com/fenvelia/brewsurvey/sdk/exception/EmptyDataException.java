/*
 * Checked exception that carries only the message passed to the Exception constructor.
 */
package com.fenvelia.brewsurvey.sdk.exception;

public class EmptyDataException extends Exception {
    public EmptyDataException(String message) {
        super(message);
    }
}
