/*
 * Gson model for an error reply; getErrorMsg returns the "error" key, and success has no
 * annotation, so it maps by field name and reads false when absent.
 */
package com.fenvelia.brewsurvey.rest.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

	@SerializedName("error")
	private String error;
	@SerializedName("error_code")
	private String errorCode;
	private boolean success;
	
	public String getErrorCode() {
		return errorCode;
	}
	
	public String getErrorMsg() {
		return error;
	}
	
	public boolean isSuccess() {
		return success;
	}
	
}
