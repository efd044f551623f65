/*
 * Checked exception that carries a transport-layer error: the HTTP status and internal code, a
 * display title, text, details and image, an ErrorInfo payload, a block-until time, a countdown
 * during which updates are forbidden, and dialog action links. It can be built with every field or
 * from a code alone.
 */
package com.alsabex.selfcare.core.controller.transport;

import app.error.ErrorInfo;

import links.DialogLinks;

import java.util.List;

public class TransportLayerException extends Exception {
    public static final int DEFAULT_ERROR_CODE = 0;
    private final List<DialogLinks.Link> actionsData;
    private final long blockUntil;
    private final ErrorInfo errorData;
    private final String errorDetails;
    private final int errorCode;
    private final String errorImg;
    private final String errorMessage;
    private final String errorTitle;
    private final int httpCode;
    private final long updateForbiddenCountdown;

    public TransportLayerException(int internal, int http, String msg_title, String msg_text, String details, long countdown, String msg_img, long block, ErrorInfo data, List<DialogLinks.Link> actionsData) {
        // Example: text "Failed" with details "io" gives "Failed (io)"; the one-argument
        // constructor yields " ()".
        super(msg_text + " (" + details + ")");
        this.httpCode = http;
        this.errorCode = internal;
        this.errorTitle = msg_title;
        this.errorMessage = msg_text;
        this.errorDetails = details;
        this.errorImg = msg_img;
        this.errorData = data;
        this.blockUntil = block;
        this.updateForbiddenCountdown = countdown;
        this.actionsData = actionsData;
    }

    public List<DialogLinks.Link> getActionsData() {
        return this.actionsData;
    }

    public long getBlockUntil() {
        return this.blockUntil;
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

    public long getUpdateForbiddenCountdown() {
        return this.updateForbiddenCountdown;
    }

    /**
     * Sets the HTTP status and both times to 0, every string to "", and the payload and links to
     * null, so the getters on such an instance return those values.
     */
    public TransportLayerException(int internal) {
        this(internal, 0, "", "", "", 0L, "", 0L, null, null);
    }
}
