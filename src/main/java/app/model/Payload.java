package app.model;

/**
 * A loaded body of data kept by a {@link app.data.PayloadHolder}; its callers only pass it along.
 */
public final class Payload {
}
