package events;

/**
 * Registered with the profile source to follow credential changes; it receives no calls of its own.
 */
public interface CredentialsContract {
}
