package com.alsabex.api.http.exception;

/**
 * Abstract exception for different types of logic errors.
 */
public abstract class LogicLevelException extends BaseApiException {
	public final int errorCode;
	public LogicLevelException(int code, String message) {
		super(message);
		errorCode = code;
	}
	/**
	 * Without a code, errorCode is set to -1.
	 */
	public LogicLevelException(String message) {
		super(message);
		errorCode = -1;
	}
}
