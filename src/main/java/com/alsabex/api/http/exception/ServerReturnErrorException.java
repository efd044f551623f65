/*
 * Final logic-level exception created with a null message through a protected constructor.
 */
package com.alsabex.api.http.exception;

public final class ServerReturnErrorException extends LogicLevelException {
	private String errorMessage;
	private int errorCode;
	protected ServerReturnErrorException() { super(null); }
}
