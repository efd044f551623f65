package app.session;

/**
 * Read-only view of the current session's user, token and login state.
 */
public interface SessionInfo {
    String getUserId();

    String getToken();

    boolean isLoggedIn();
}
