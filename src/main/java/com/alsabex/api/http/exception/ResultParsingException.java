/*
 * Logic-level exception created with a null message through its protected constructor.
 */
package com.alsabex.api.http.exception;

public class ResultParsingException extends LogicLevelException {
	private String resultCauseToFail;
	protected ResultParsingException() { super(null); }
}
