/*
 * Holds the message and success text of a password reset reply; success is stored as a String,
 * with accessors named getSucess and setSucess.
 */
package com.fenvelia.brewsurvey.rest.response;

public class PasswordResetResponse {

	private String message;
	private String success;

	public String getMessage() {
		return message;
	}

	public String getSucess() {
		return success;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSucess(String success) {
		this.success = success;
	}


}
