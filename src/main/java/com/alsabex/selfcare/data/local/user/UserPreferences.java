/*
 * Stores signed-in user data in the "user" preference store, such as card details, avatar info and
 * loyalty booster campaigns, and performs logout. The getters read strings with an empty default,
 * so a missing key reads as "". clearAllUserData wipes this store along with the credentials
 * (except the cached login number), several other preference files, stored notifications, device
 * data, the messaging token, the referral session, cache files and web storage. logoutAndRestart
 * runs that wipe and then closes the activity task, optionally opening the intro screen first.
 */
package com.alsabex.selfcare.data.local.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebStorage;

import com.alsabex.api.ezkrypt.EzKrypt;
import com.alsabex.api.model.account.CreditCardType;
import com.alsabex.api.model.rewards.LoyaltyBoosterCampaignsRes;
import com.alsabex.cache.CacheManager;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.model.notification.NotificationDatabase;
import com.alsabex.selfcare.ui.activity.HomeIntroScreen;
import com.google.gson.reflect.TypeToken;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import cache.io.CacheDirectory;

import java.nio.charset.StandardCharsets;

import app.core.DeviceIdProvider;

import app.credentials.CredentialsPreferences;
import login.LoginPreference;

import device.AppPreferences;
import device.DeviceStore;

import preferences.BooleanPreference;
import preferences.PreferenceStore;

import kotlin.Lazy;
import io.branch.referral.Branch;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import logging.Logger2;

import reporting.CrashReporter;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.EventTracker;


@Instrumented
public class UserPreferences extends PreferenceStore {

    public class PreferenceKey {
        public PreferenceKey(String k, String defV, boolean b) {

        }
    }
    /**
     * Boolean stored under "ga_status" in this store, defaulting to true.
     */
    public final BooleanPreference gaStatusPreference = new BooleanPreference(this, "ga_status", true);
    public final PreferenceKey autoBoostLimitPreference =  new PreferenceKey("autoboost_limit", "autoboost_limit", true);

    public UserPreferences(Context context) {
        super(context, "user");
    }

    /**
     * Takes the shared instance from the Koin container instead of building one; the cast assumes
     * the container holds a UserPreferences.
     */
    @Deprecated
    public static UserPreferences getInstance() {
        return (UserPreferences) org.koin.java.KoinJavaComponent.get(UserPreferences.class);
    }


    public String getFormattedCreditCardNumber() {
        return this.getPreferences().getString("formatted_credit_card_number", "");
    }

    /**
     * True only for a stored type that is non-empty and is not NONE in any letter case; a missing
     * key reads as "" and so counts as no card.
     */
    public boolean hasCreditCard() {
        String s = this.getCreditCardType();
        if (!TextUtils.isEmpty(s) && !s.equalsIgnoreCase(CreditCardType.NONE.toString())) {
            return true;
        }

        return false;
    }

    /**
     * The data is cleared first. Then the intro screen, if requested, is started from this
     * activity before finishAffinity closes the task, and RESULT_CANCELED goes back to whatever
     * started this activity.
     */
    public void logoutAndRestart(Activity activity, boolean restart) {
        clearAllUserData();

        if (restart) {
            Intent intent = new Intent(activity, HomeIntroScreen.class);
            activity.startActivity(intent);
        }
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finishAffinity();
    }

    public void clearAvatarExternalId(String description) {
        putString("avatar_external_id", null, false);
    }

    public void setOtpTimer(Long value) {
        putLong("otp_timer", value);
    }

    @Override
    public void clearKey(String key) {
        super.clearKey(key);
    }

    /**
     * Builds the summary from the avatar getters, plus the sync flags and status flags read
     * directly with defaults false and 0.
     */
    @Override
    public String toString() {
        return "UserPreferences{" +
                ", getAvatarLocalPath=" + getAvatarLocalPath() +
                ", getAvatarExternalId=" + getAvatarExternalId() +
                ", isNeedSyncAvatar=" + getPreferences().getBoolean("need_sync_avatar", false) +
                ", isNeedSyncDetails=" + getPreferences().getBoolean("need_sync_details", false) +
                ", status=" + getPreferences().getLong("user_status_flags", 0) +
                '}';
    }

    /**
     * Order matters here: the cached login number is read before the credentials are cleared and
     * written back afterwards, and EzKrypt is re-initialised before "secure_prefs" is cleared.
     */
    public void clearAllUserData() {
        this.context.getFilesDir().delete();

        // The logout is logged and tracked as a Settings event before any data is removed.
        Logger2.Sink analyticsLog = Logger2.tag("AnalyticsManagerCommon");
        analyticsLog.debug("trackUserUIEvents : eventName : settingsLogout, categoryName : Settings, actionName : Logout");
        EventTracker.trackEvent("settingsLogout", "Settings", "Logout", "", 0);
        Context applicationContext = this.context.getApplicationContext();
        CredentialsPreferences credentialsPrefs = new CredentialsPreferences(applicationContext);
        // Read before clear() so the last login number survives logout and is restored right
        // after.
        String phone = CredentialsPreferences.getInstance().getPreferences().getString("login_cached_number", "");
        credentialsPrefs.clear();
        CredentialsPreferences.getInstance().setLoginCachedNumber(phone);
        // A new instance built on the same "user" store name is cleared, which covers this store's
        // entries.
        new UserPreferences(applicationContext).clear();
        Context applicationContext2 = applicationContext.getApplicationContext();
        String str = "pk.com.onic";
        // EzKrypt is initialised from the UTF-8 bytes of the device UUID, with the string passed
        // as given.
        byte[] bytes = DeviceIdProvider.getDeviceUuid(applicationContext2, str).getBytes(StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        EzKrypt.initialize(bytes);
        applicationContext2.getSharedPreferences("secure_prefs", 0).edit().clear().apply();
        // Clears the system and support detail files, then deletes every stored notification
        // through the DAO resolved from Koin.
        applicationContext.getApplicationContext().getSharedPreferences("system", 0).edit().clear().apply();
        applicationContext.getApplicationContext().getSharedPreferences("support_details", 0).edit().clear().apply();
        ((NotificationDatabase) org.koin.java.KoinJavaComponent.get(NotificationDatabase.class)).notificationDao().deleteAll();
        applicationContext.getApplicationContext().getSharedPreferences("notification_preference", 0).edit().clear().apply();
        // App-wide preferences are not cleared; only the tip and phone-link entries are reset: the
        // bill tip counter to 0, the referral tip flag to false, and the two phone strings to
        // null.
        PreferenceStore appPreferences = new AppPreferences(applicationContext);
        appPreferences.putInt("bill_resend_tip", 0);
        appPreferences.putBoolean("referral_code_edit_available_tip", false);
        appPreferences.putString("plus_phone_error", null, false);
        appPreferences.putString("plus_phone_web_url", null, false);

        DeviceStore.getInstance().clear();

        applicationContext.getApplicationContext().getSharedPreferences("security_details", 0).edit().clear().apply();
        applicationContext.getApplicationContext().getSharedPreferences("server_settings", 0).edit().clear().apply();
        AmApplication.getAppContext().getApplicationContext().getSharedPreferences("spacial_event_details", 0).edit().clear().apply();
        Context context_2 = this.context;
        Intrinsics.checkNotNullParameter(context_2, "<this>");
        Context applicationContext3 = context_2.getApplicationContext();
        CredentialsPreferences credentialsPreferences_2 = new CredentialsPreferences(applicationContext3);
        // Resolved lazily, so the user id is read only when the credentials report a registered
        // user.
        Lazy<LoginPreference> credentialsHolder = org.koin.java.KoinJavaComponent.inject(LoginPreference.class);
        if (credentialsPreferences_2.isRegistered()) {
            CrashReporter.getInstance().setUserId(credentialsHolder.getValue().getUserId());
        }
        // A failure to delete the messaging token is logged and does not stop the rest of the
        // logout.
        try {
            FirebaseMessaging.getInstance().deleteToken();
        } catch (Exception exception) {
            Object[] args = new Object[0];

            Logger2.DEFAULT.logError("Error occurred while clearing FCM tokens.", args);
        }
        Branch.getInstance(applicationContext).logout();
            // CacheManager.filesystem must be set before logout; if it is null, this throws
            // Kotlin's uninitialised-property exception and the cache and web storage clearing
            // below does not run.
            CacheDirectory cacheDirectory = CacheManager.filesystem;
            if (cacheDirectory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filesystem");
                throw null;
            } else {
                // Deletes each top-level entry of the cache directory. listFiles returns null when
                // the directory can't be listed, in which case nothing is deleted but web storage
                // is still cleared.
                File[] listFiles = cacheDirectory.getDir().listFiles();
                if (listFiles != null) {
                    for (int i = 0, lim = listFiles.length; i < lim; i ++) {
                        listFiles[i].delete();
                    }
                }
                WebStorage.getInstance().deleteAllData();
            }
    }

    public String getAvatarExternalId() {
        return this.getPreferences().getString("avatar_external_id", "");
    }

    public String getAvatarLocalPath() {
        return this.getPreferences().getString("avatar_local_path", "");
    }

    /**
     * Parses the JSON list stored under "user_loyalty_boosters". An empty value gives an empty
     * immutable list, and so does any parse failure, which is also logged.
     */
    public List<LoyaltyBoosterCampaignsRes.Campaigns> getLoyaltyBoosterCampaigns() {
        String s = this.getPreferences().getString("user_loyalty_boosters", "");
        if (s.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            Gson gson = new Gson();
            // The anonymous subclass captures the generic element type, so Gson builds Campaigns
            // objects rather than generic maps.
            TypeToken<List<LoyaltyBoosterCampaignsRes.Campaigns>> typeToken = new TypeToken<List<LoyaltyBoosterCampaignsRes.Campaigns>>() {
            };

            return (List)GsonInstrumentation.fromJson(gson, s, typeToken.getType());
        } catch (Exception exception) {
            Logger2.logException(exception, "Failed to parse booster campaigns from JSON");
            return Collections.emptyList();
        }
    }

    public String getBankName() {
        return this.getPreferences().getString("bank_name", "");
    }

    public String getCreditCardType() {
        return this.getPreferences().getString("credit_card_type", "");
    }
}
