// Plain stand-in for the hosted Zendesk SDK's error: the stand-ins answer every service call with "unavailable".
package com.zendesk.service;

public class ErrorResponse {
    private final String reason;

    public ErrorResponse(String reason) { this.reason = reason; }

    public String getReason() { return reason; }

    public int getStatus() { return 0; }

    public boolean isNetworkError() { return false; }
}
