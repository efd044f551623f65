package events;

/**
 * Kept by the secure source's registry; no refresh is sent to it yet.
 */
public interface RefreshListener {
}
