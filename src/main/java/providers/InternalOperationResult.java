/*
 * Immutable outcome of an internal-layer operation, holding a success flag, a status code and an
 * optional exception; it is built directly or converted from a transport-layer TransportResult.
 */
package providers;

import com.alsabex.selfcare.core.controller.internal.InternalLayerException;
import com.alsabex.selfcare.core.controller.transport.TransportLayerException;

import transport.TransportResult;

public class InternalOperationResult {

    public final boolean success;

    public final int status;

    public final InternalLayerException exception;

    public InternalOperationResult(final boolean success, final int status, final InternalLayerException exception) {
        this.success = success;
        this.status = status;
        this.exception = exception;
    }


    /**
     * Copies success and status unchanged. Any transport exception is rebuilt as an
     * InternalLayerException with the same code, title, message, image, block-until value, HTTP
     * code and actions data; a null exception stays null.
     */
    public static InternalOperationResult fromTransportResult(final TransportResult result) {

        TransportLayerException exception = result.exception;

        return new InternalOperationResult(result.success,
            result.status,
            exception == null ? null : new InternalLayerException(exception.getErrorCode(), exception.getErrorTitle(),
                exception.getErrorMessage(), exception.getErrorImg(), exception.getBlockUntil(), exception.getHttpCode(), exception.getActionsData()));
    }

    /**
     * Debug text lists exception, success and status, for example
     * "InternalOperationResult{exception=null, success=true, status=200}".
     */
    @Override
    public String toString() {
        return "InternalOperationResult{"
            + "exception=" + exception
            + ", success=" + success
            + ", status=" + status
            + '}';
    }
}
