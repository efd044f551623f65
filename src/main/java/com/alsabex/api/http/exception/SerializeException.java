/*
 * API exception type that adds no fields or constructors.
 */
package com.alsabex.api.http.exception;

public final class SerializeException extends BaseApiException {

}
