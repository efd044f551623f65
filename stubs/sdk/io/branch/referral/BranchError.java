// Plain stand-in for the hosted Branch deep-link SDK's error.
package io.branch.referral;

public class BranchError {
    private final String message;
    private final int errorCode;

    public BranchError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() { return message; }

    public int getErrorCode() { return errorCode; }
}
