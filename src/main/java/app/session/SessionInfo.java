package app.session;

/**
 * Read-only view of the current session's user, language and login state.
 */
public interface SessionInfo {
    String getUserId();

    String getLanguageCode();

    boolean isLoggedIn();
}
