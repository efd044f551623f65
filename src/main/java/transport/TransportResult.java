/*
 * An immutable result holder; fromException turns any API error into a failed result that wraps a
 * TransportLayerException.
 */
package transport;

import com.alsabex.api.http.exception.BaseApiException;
import com.alsabex.api.http.exception.TransportLevelException;
import com.alsabex.selfcare.core.controller.transport.TransportLayerException;

/**
 * Outcome of a transport-layer request: success, the status code and, for a failure, the error.
 */
public class TransportResult {

    /** A plain success, status 0 and no error. */
    public static final TransportResult DEFAULT = new TransportResult(true, 0, null);

    public final boolean success;

    public final int status;

    /**
     * Null for successes such as DEFAULT.
     */
    public final TransportLayerException exception;

    public TransportResult(final boolean success, final int status, final TransportLayerException exception) {
        this.success = success;
        this.status = status;
        this.exception = exception;
    }

    /**
     * A failure with status -1. Only TransportLevelException carries code and title; any other or
     * null error gives code 0 and an empty title.
     */
    public static TransportResult fromException(final BaseApiException error) {
        int code = 0;
        String title = "";
        if (error instanceof TransportLevelException) {
            code = ((TransportLevelException) error).errorCode;
            title = ((TransportLevelException) error).errorTitle;
        }
        // A null error gives a null message as well.
        String message = error == null ? null : error.getMessage();
        // Only code, title and message come from the error; the other arguments are fixed zeros,
        // empty strings and nulls. For example, a TransportLevelException with errorCode 42 gives
        // status -1 and code 42.
        return new TransportResult(false, -1, new TransportLayerException(code, 0, title, message, "", 0L, "", 0L, null, null));
    }
}
