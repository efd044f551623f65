package listener;

/**
 * Registered with the connection handler as a loader; it receives no calls of its own.
 */
public interface LoaderListener {
}
