/*
 * Transport-level exception raised for network failures.
 */
package com.alsabex.api.http.exception;

public class NetworkException extends TransportLevelException {
	public NetworkException(final int inResultCode) {
		super(inResultCode);
	}
	/**
	 * Wrapping another exception always records the fixed reason code -4.
	 */
	public NetworkException(final Exception ex) {
		super(-4, ex);
	}
}
