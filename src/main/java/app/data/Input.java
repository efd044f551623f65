package app.data;

/**
 * One input a {@link Source} hands on; its callers only pass it along.
 */
public final class Input {
}
