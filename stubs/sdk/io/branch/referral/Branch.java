// Plain stand-in for the hosted Branch deep-link SDK: no server, so a session opens with no referral data.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;
    public final Map<String, String> requestMetadata = new HashMap<>();
    private String identity;

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface LogoutStatusListener {
        void onLogoutFinished(boolean loggedOut, BranchError error);
    }

    /**
     * The context is ignored here, while the Branch SDK uses it to set up the instance.
     */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) instance = new Branch();
        return instance;
    }

    public static Branch getInstance(Context context) { return getAutoInstance(context); }

    public static synchronized Branch getInstance() { return instance; }

    public void setIdentity(String userIdentity) { identity = userIdentity; }

    public String getIdentity() { return identity; }

    public void setRequestMetadata(String key, String value) { requestMetadata.put(key, value); }

    /** Answers later on the main thread, as the SDK does, with empty referral data. */
    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(new JSONObject(), null));
        }
        return true;
    }

    public void logout() { identity = null; }

    public void logout(LogoutStatusListener callback) {
        logout();
        if (callback != null) callback.onLogoutFinished(true, null);
    }
}
