/*
 * Logic-level exception that carries the HTTP status code and every error field copied from an
 * HttpErrorInfo, which must be non-null because the constructor reads it straight away.
 */
package com.alsabex.api.http.exception;

import error.HttpErrorInfo;

import java.util.List;

public class HttpStatusDetailedException extends LogicLevelException {
	public final int httpCode;
	public final long updateForbiddenCountdown;
	public final String errorTitle;
	public final String errorMessage;
	public final String errorDetails;
	public final String errorImg;
	public final long blockUntil;
	public final HttpErrorInfo.ErrorData errorData;
	public final List<HttpErrorInfo.ActionData> actionsData;
	public HttpStatusDetailedException(int httpResultCode, String inErrorMessage, HttpErrorInfo httpInfo) {
		// The error code comes from httpInfo, and the message is built from the status, e.g. 404
		// and "Not found" give "HTTP result: 404, Reason: Not found".
		super(httpInfo.errorCode, String.format("HTTP result: %d, Reason: %s", httpResultCode, inErrorMessage));
		httpCode = httpResultCode;
		updateForbiddenCountdown = httpInfo.updateForbiddenCountdown;
		errorTitle = httpInfo.errorTitle;
		errorMessage = httpInfo.errorMessage;
		errorDetails = httpInfo.errorDetails;
		errorImg = httpInfo.errorImg;
		blockUntil = httpInfo.blockUntil;
		errorData = httpInfo.errorData;
		actionsData = httpInfo.actionsData;
	}
}
