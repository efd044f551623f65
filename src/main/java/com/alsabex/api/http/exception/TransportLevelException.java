/*
 * Transport-level exception holding a numeric reason code and an optional title. The constructors
 * differ only in which of message, cause and title they fill, leaving the others null.
 */
package com.alsabex.api.http.exception;

public class TransportLevelException extends BaseApiException {
	public final int errorCode;
	public final String errorTitle;
	public TransportLevelException(final int inReason) {
		super(null, null);
		errorCode = inReason;
		errorTitle = null;
	}
	public TransportLevelException(final int inReason, final Exception innerException) {
		super(null, innerException);
		errorCode = inReason;
		errorTitle = null;
	}
	public TransportLevelException(final int inReason, final String inTitle) {
		super(null, null);
		errorCode = inReason;
		errorTitle = inTitle;
	}

	/**
	 * The only constructor that passes a message to the base exception; all the others pass null.
	 */
	public TransportLevelException(int code, String message, String title) {
		super(message, null);
		errorCode = code;
		errorTitle = title;
	}
}
