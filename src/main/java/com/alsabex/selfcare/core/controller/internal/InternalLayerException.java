/*
 * Checked exception that carries an internal-layer error: a numeric code, a title, text and image
 * for display, a block-until time, the HTTP status and a list of dialog action links. The
 * Throwable message is built from the code and text only, while toString prints every field except
 * the action links.
 */
package com.alsabex.selfcare.core.controller.internal;

import app.error.ErrorInfo;

import links.DialogLinks;

import java.util.List;

public class InternalLayerException extends Exception {
    /**
     * Default value for errorCode; the constructor does not apply it, so callers must pass it in
     * themselves.
     */
    public static final int DEFAULT_ERROR_CODE = 0;
    private List<DialogLinks.Link> actionsData;
    private final long blockUntil;
    private final int errorCode;
    private final String errorImg;
    private final String errorMessage;
    private final String errorTitle;
    private final int httpCode;

    public InternalLayerException(int internal, String msg_title, String msg_text, String msg_img, long block, int http, List<DialogLinks.Link> actionsData) {
        // Example: internal 42 with text "Timeout" gives the message "code=42, message=Timeout"; a
        // null text appears as "null".
        super("code=" + internal + ", message=" + msg_text);
        this.errorCode = internal;
        this.errorTitle = msg_title;
        this.errorMessage = msg_text;
        this.errorImg = msg_img;
        this.blockUntil = block;
        this.httpCode = http;
        this.actionsData = actionsData;
    }

    public List<DialogLinks.Link> getActionsData() {
        return this.actionsData;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorImg() {
        return this.errorImg;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getErrorTitle() {
        return this.errorTitle;
    }

    public int getHttpCode() {
        return this.httpCode;
    }

    @Override // java.lang.Throwable
    public String toString() {
        // Null strings print as null between the quotes, because StringBuilder appends "null" for
        // them.
        StringBuilder sb = new StringBuilder();
        sb.append("InternalLayerException{");
        sb.append("httpCode=");
        sb.append(this.httpCode);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", errorTitle='");
        sb.append(this.errorTitle).append('\'').append(", errorMessage='");
        sb.append(this.errorMessage).append('\'').append(", errorImg='");
        sb.append(this.errorImg).append('\'').append(", blockUntil=");
        sb.append(this.blockUntil);
        sb.append('}');
        return sb.toString();
    }
}
