/*
 * Persists login and registration state in a preference store named "credentials" and serves it
 * through the LoginPreference contract. The session key is a three-part dot-separated token whose
 * middle segment is stored encrypted with a key derived from the device UUID, while the first and
 * last segments are kept as given. setSessionKey encrypts and stores the token. getSessionKey
 * reads it back, decrypts it and caches the joined token in static fields guarded by sessionLock,
 * so all instances share one cache. getUserId parses that token for a user id, and clear or
 * invalidate drop both the stored values and the cache.
 */
package app.credentials;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.auth0.android.jwt.JWT;
import com.alsabex.api.ezkrypt.KeyEncoder;

import preferences.PreferenceStore;

import app.core.DeviceIdProvider;

import crypto.PasswordCipher;

import login.LoginPreference;

import java.util.concurrent.atomic.AtomicInteger;

import org.koin.java.KoinJavaComponent;

import session.SessionErrorHandler;
import timber.log.Timber;

public class CredentialsPreferences extends PreferenceStore implements LoginPreference {
    /**
     * Compared case-insensitively with the stored user type in isNonCircles.
     */
    private static final String NON_CIRCLES = "NonCircles";

    /**
     * Every fifth cache hit in getSessionKey discards the cache and rereads preferences; for
     * example, the hits that bring accessCount to 5, 10 and 15 each force a reload.
     */
    private static final int flushThreshold = 5;

    /**
     * Holds the last decrypted session token, where null means not loaded; getSessionKey and
     * setSessionKey read and write it inside sessionLock.
     */
    public static String cachedSession;
    public static final Object sessionLock = new Object();
    /**
     * Counts cache hits across all instances and is never reset, so after a reload the count
     * carries on toward the next multiple of flushThreshold.
     */
    public static AtomicInteger accessCount = new AtomicInteger();

    public CredentialsPreferences(Context context) {
        super(context, "credentials");
    }

    /**
     * Resolves the instance registered in the Koin container instead of building one, so a
     * CredentialsPreferences binding must already exist.
     */
    @Deprecated
    public static CredentialsPreferences getInstance() {
        return (CredentialsPreferences) KoinJavaComponent.get(CredentialsPreferences.class);
    }

    public boolean isFirstRegister() {
        return getPreferences().getBoolean("first_register", false);
    }

    public boolean isNonCircles() {
        String userType = getUserType();
        // An empty or missing user type gives false before any comparison is made.
        return (!TextUtils.isEmpty(userType) ? userType.equalsIgnoreCase(NON_CIRCLES) : false) ;
    }

    public boolean isRegistered() {
        return getPreferences().getBoolean("registered", false);
    }

    public void setLoginCachedNumber(String loginCachedNumber) {
        putString("login_cached_number", loginCachedNumber, false);
    }

    public void setProductId(String productId) {
        putString("product_id", productId, false);
    }

    @Override
    public String getUserType() {
        return getPreferences().getString("user_type", "");
    }

    /**
     * Returns the full decrypted token, or "" when none is stored, when the stored value does not
     * have exactly three segments, or when decryption yields nothing; the in-memory cache is
     * checked first.
     */
    @Override
    public String getSessionKey() {
        synchronized (sessionLock) {
            if (cachedSession != null) {
                // The counter only moves when a cache exists; when the new count is a multiple of
                // flushThreshold, the cache is blanked and control falls through to a reload from
                // preferences.
                if ((accessCount.incrementAndGet() % flushThreshold) != 0) {
                    return cachedSession;
                } else {
                    Timber.tag("SessionCrypt")
                            .i("memcache flushed! accessCount: %d", accessCount.get());
                    // Set to "" rather than null; the reload below replaces it on a successful
                    // decrypt.
                    cachedSession = "";
                }
            }

            String sessionString = getPreferences().getString("session_key", "");
            // split takes a regex, so the dot is escaped; a missing key splits into one empty
            // segment and ends in "".
            String[] segments = sessionString.split("\\.");
            if (segments.length == 3) {
                // check if it's plain text
                if (segments[1].startsWith("ey")) {
                    Timber.tag("SessionCrypt").i("plain session");
                    // A plain middle segment is handed to setSessionKey, which, when encryption
                    // succeeds, rewrites the stored value encrypted and clears the cache, so the
                    // next call takes the decrypt path; this call returns the plain token
                    // directly.
                    setSessionKey(sessionString);
                    return sessionString;
                }
                else {
                    // setSessionKey encodes the middle segment with Base64 NO_WRAP, so it is
                    // decoded with the same flag before decryption.
                    byte[] cipher = Base64.decode(segments[1], Base64.NO_WRAP);

                    // The key must be derived exactly as in setSessionKey, or values written
                    // earlier will no longer decrypt.
                    String key = KeyEncoder.encode(DeviceIdProvider.getDeviceUuid(context, "YOUR_KEY_ALIAS").getBytes());
                    byte[] plainText = PasswordCipher.decrypt(cipher, key);
                    if (plainText != null && plainText.length > 0) {
                        // cache the decrypted token
                        String output = new String(plainText);
                        // Rebuilds the token with the original outer segments around the decrypted
                        // middle; for example, "a.X.c" with X decrypting to Y becomes "a.Y.c".
                        String result = segments[0] + "." + output + "." + segments[2];
                        Timber.tag("SessionCrypt").w("successful session decrypt");
                        cachedSession = result;
                        return cachedSession;
                    } else {
                        Timber.w("Unable to decrypt session");
                        return "";
                    }
                }
            }

            return "";
        }
    }

    /**
     * Reads the "external_id" claim from the decrypted session token. Any exception during
     * parsing, including on the "" returned when no token is available, is logged and reported to
     * the context when it implements SessionErrorHandler.
     */
    @Override
    public String getUserId() {
        String userId = null;

        try {
            String sessionKey = getSessionKey();
            JWT jwt = new JWT(sessionKey);
            userId = jwt.getClaim("external_id").asString();
        } catch (Exception ex) {
            Timber.e("Unable to extract userId from JWT");
            if (context instanceof SessionErrorHandler) {
                ((SessionErrorHandler) context).onSessionError();
            }
        }

        // Also covers a missing claim, so callers get "" rather than null.
        return (userId!= null ? userId : "");
    }

    @Override
    public boolean isTelcoUser() {
        return getPreferences().getBoolean("telco_user", false);
    }

    @Override
    public void setFirstRegister(boolean z) {
        putBoolean("first_register", z);
    }

    /**
     * Ignores input that does not split into exactly three dot-separated segments. It writes
     * nothing if encryption returns null or empty, leaving the stored value as it was.
     */
    @Override
    public void setSessionKey(String sessionKey) {
        synchronized (sessionLock) {
            String[] segments = sessionKey.split("\\.");

            if (segments.length != 3)
                return;

            // Only the middle segment is encrypted; the first and last segments are stored
            // unchanged.
            byte[] plainText = segments[1].getBytes();

            String key = KeyEncoder.encode(DeviceIdProvider.getDeviceUuid(context, "YOUR_KEY_ALIAS").getBytes());
            byte[] cipher = PasswordCipher.encrypt(plainText, key);

            if (cipher!= null && cipher.length > 0) {
                String encoded = Base64.encodeToString(cipher, Base64.NO_WRAP);
                String result = segments[0] + "." + encoded + "." + segments[2];
                Timber.tag("SessionCrypt").w("successful session encrypt");
                // Clearing the cache forces the next getSessionKey to decrypt the newly stored
                // value instead of returning an older token.
                cachedSession = null;

                putString("session_key", result, true);
            }
        }
    }

    @Override
    public void setTelcoUser(boolean isTelcoUser) {
        putBoolean("telco_user", isTelcoUser);
    }

    @Override
    public String getCountryIso() {
        return getPreferences().getString("country_iso", "");
    }

    @Override
    public void setRegistrationHash(String registrationHash) {
        putString("registration_hash", registrationHash, false);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        putString("refresh_token", refreshToken, false);
    }

    /**
     * Same as clear, which also resets the session cache.
     */
    @Override
    public void invalidate() {
        clear();
    }

    @Override
    public void setCountryIso(String countryIso) {
        putString("country_iso", countryIso, false);
    }

    @Override
    public void setRegistered(boolean registered) {
        putBoolean("registered", registered);
    }

    @Override
    public void setUserType(String userType) {
        putString("user_type", userType, false);
    }

    @Override
    public void clear() {
        // Drops the cached token before wiping stored values, so getSessionKey cannot go on
        // returning a token that is no longer stored.
        cachedSession = null;
        super.clear();
    }

    /**
     * Calling getSessionKey here advances accessCount and may trigger a reload and decrypt, so
     * printing this object has the same side effects as reading the session.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CredentialsPreferences{, getCountryIso=").append(getCountryIso())
                .append(", getRegistrationHash=").append(getPreferences().getString("registration_hash", ""))
                .append(", getUserKey=").append(getUserKey())
                .append(", getPass=").append(getPreferences().getString("pass", ""))
                .append(", getSessionKey=").append(getSessionKey())
                .append(", isRegistered=").append(isRegistered())
                .append(", getPinCallerPrefix=").append(getPreferences().getString("registration_pin_caller_prefix", ""))
                .append(", getGcmRegId=");

        String gcmId = getPreferences().getString("gcm_reg_id", "");
        // The registration id is reported as "" when none is stored, or when the app version saved
        // with it differs from the installed versionCode.
        if (gcmId.isEmpty()) {
            Timber.tag("CredentialsPreferences").w("Registration not found.");
            gcmId = "";
        } else {
            int appVersion = getPreferences().getInt("app_version", 0);
            if (appVersion != getAppVersionCode()) {
                Timber.tag("CredentialsPreferences").w("App version changed.");
                gcmId = "";
            }
        }

        return builder.append(gcmId)
                .append(", getHaptikGcmRegId=").append(getPreferences().getString("gcm_reg_id_haptik", ""))
                .append(", getAppVersion=").append(getAppVersionCode())
                .append(", getRegisterAppVersion=").append(getPreferences().getInt("app_version", 0))
                .append(", isFirstRegister=").append(isFirstRegister())
                .append(", getUserType=").append(getUserType())
                .append(", getVerifiedEmail=").append(getVerifiedEmail())
                .append('}').toString();
    }

    public String getUserKey() {
        return getPreferences().getString("user_key", "");
    }

    /**
     * Reads the installed package's versionCode and turns a missing package into an unchecked
     * RuntimeException.
     */
    @Deprecated
    public int getAppVersionCode() {
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            throw new RuntimeException("Could not get package name: " + nameNotFoundException);
        }
    }

    public String getOrderId() {
        return getPreferences().getString("order_id", "");
    }

    public String getProductId() {
        return getPreferences().getString("product_id", "");
    }

    public String getVerifiedEmail() {
        return getPreferences().getString("verified_email", "");
    }
}
