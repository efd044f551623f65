/*
 * Declares the credential getters and setters an implementation must supply. Default methods map
 * other names onto them, so both names reach the same stored value.
 */
package login;

/**
 * The signed-in user's credentials as the login flow, the network layer and the remote config
 * see them. CredentialsPreferences implements it; the sign-in flow's names map onto its members.
 */
public interface LoginPreference {

    String getUserType();

    void setUserType(String userType);

    String getSessionKey();

    void setSessionKey(String sessionKey);

    /** The user id held in the session JWT, or "" without a session. */
    String getUserId();

    boolean isTelcoUser();

    void setTelcoUser(boolean isTelcoUser);

    void setFirstRegister(boolean firstRegister);

    String getCountryIso();

    void setCountryIso(String countryIso);

    void setRegistrationHash(String registrationHash);

    boolean isRegistered();

    void setRegistered(boolean registered);

    void setRefreshToken(String refreshToken);

    void invalidate();

    /**
     * getToken and setAuthToken both use the session key; there is no separate token.
     */
    default String getToken() {
        return getSessionKey();
    }

    default void setAuthToken(String authToken) {
        setSessionKey(authToken);
    }

    /**
     * First login and first register are one flag.
     */
    default void setFirstLogin(boolean firstLogin) {
        setFirstRegister(firstLogin);
    }

    /**
     * setUserId writes the registration hash, not the JWT value getUserId reads, so a value set
     * here is not what getUserId returns.
     */
    default void setUserId(String userId) {
        setRegistrationHash(userId);
    }

    default void setCountryCode(String countryCode) {
        setCountryIso(countryCode);
    }

    /**
     * Logged-in state is the registered flag, so setLoggedIn(false) also clears registered.
     */
    default boolean isLoggedIn() {
        return isRegistered();
    }

    default void setLoggedIn(boolean loggedIn) {
        setRegistered(loggedIn);
    }
}
