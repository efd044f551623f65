/*
 * A mutable holder whose public field is read and replaced directly.
 */
package app.data;

import app.model.Payload;

/**
 * Holds the last {@link Payload} that was loaded, or null before the first load.
 */
public class PayloadHolder {
    public Payload payload;
}
