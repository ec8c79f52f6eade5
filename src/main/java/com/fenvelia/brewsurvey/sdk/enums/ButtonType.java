/*
 * Enum of the button choices OK, CANCEL and OK_CANCEL.
 */
package com.fenvelia.brewsurvey.sdk.enums;

public enum ButtonType {
	OK,
	CANCEL,
	OK_CANCEL
}
