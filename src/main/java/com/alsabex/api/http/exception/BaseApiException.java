/*
 * A checked exception, so Java callers must catch or declare it; each constructor passes straight
 * to Exception's.
 */
package com.alsabex.api.http.exception;

/**
 * Base of the errors the API layer reports: transport-level (no connection, timeouts) and
 * logic-level (the server answered with an error).
 */
public class BaseApiException extends Exception {
	public BaseApiException() {
		super();
	}

	public BaseApiException(String message) {
		super(message);
	}

	public BaseApiException(String message, Throwable cause) {
		super(message, cause);
	}
}
