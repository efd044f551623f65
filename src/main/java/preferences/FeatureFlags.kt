/*
 * Declares the app's boolean feature flags as a bodiless interface. Each method carries a
 * MethodDescription that gives its preference key, display title, default value, an optional
 * summary and a countries number. The Category annotation names the preference group and file the
 * flags belong to, so each flag can be described from its annotations alone, without an
 * implementation.
 */
package preferences

import app.api.annotations.MethodDescription
import preferences2.Category

/**
 * SharedPreferencesStore, when given this Category, opens the file basic_prefs and prefixes every
 * key with basic_prefs_, so consent_enabled would be stored as basic_prefs_consent_enabled.
 */
@Category(name = "Feature Flags", sharedPrefName = "basic_prefs")
interface FeatureFlags {

    /**
     * Of the fifteen flags, only three default to false: this one, ZENDESK_TRANSCRIPT and
     * FEATURE_CLEVER_TAP; every other flag defaults to true.
     */
    @MethodDescription(
        countries = 1,
        key = "consent_enabled",
        title = "User must agree to TnC to be able to use the app",
        defaultVal = false
    )
    fun isConsentEnabled(): Boolean

    /**
     * Its title makes it depend on consent_enabled above: skipping the terms matters only when
     * agreeing to them is required.
     */
    @MethodDescription(
        countries = 9,
        key = "consent_skip_enabled",
        title = "User can skip TnC without scrolling down to the end",
        defaultVal = true
    )
    fun isConsentSkipEnabled(): Boolean

    @MethodDescription(
        countries = 8,
        key = "multiline_enabled",
        title = "Multiline",
        defaultVal = true,
        summary = "Enable Multiline feature"
    )
    fun isMultilineEnabled(): Boolean

    @MethodDescription(
        countries = 9,
        key = "logged_user_purchase",
        title = "Logged users purchase enabled",
        defaultVal = true,
        summary = "flag for CL to redirect nonTelco users to purchase Page"
    )
    fun isLoggedUserPurchaseEnabled(): Boolean

    /**
     * Keys are matched exactly as written, so upper-case keys such as FEATURE_NONCIRCLES must keep
     * their case; otherwise SharedPreferencesStore.getBoolean finds no entry and returns the
     * caller's default.
     */
    @MethodDescription(
        countries = 11,
        key = "FEATURE_NONCIRCLES",
        title = "Feature non northwind enabled",
        defaultVal = true
    )
    fun isFeatureNoncirclesEnabled(): Boolean

    @MethodDescription(
        countries = 9,
        key = "login_email",
        title = "Enable login with Email",
        defaultVal = true,
        summary = "Login with Email"
    )
    fun isLoginEmail(): Boolean

    @MethodDescription(
        countries = 8,
        key = "loyalty_enabled",
        title = "Loyalty",
        defaultVal = true,
        summary = "Enable Loyalty feature"
    )
    fun isLoyaltyEnabled(): Boolean

    @MethodDescription(
        countries = 8,
        key = "explore_data_enabled",
        title = "Explore Tab",
        defaultVal = true,
        summary = "Enable Explore Tab on bottom navigation bar"
    )
    fun isExploreDataEnabled(): Boolean

    @MethodDescription(
        countries = 8,
        key = "ott_enabled",
        title = "OTT",
        defaultVal = true,
        summary = "Enable OTT feature"
    )
    fun isOttEnabled(): Boolean

    @MethodDescription(
        countries = 1,
        key = "ZENDESK_TRANSCRIPT",
        title = "Zendesk transcript prompt setting",
        defaultVal = false,
        summary = "Flag to enable zendesk transcript"
    )
    fun isZendeskTranscript(): Boolean

    /**
     * Off by default, and its summary warns against turning it on in debug builds because a
     * parameter is missing in some configurations.
     */
    @MethodDescription(
        countries = 8,
        key = "FEATURE_CLEVER_TAP",
        title = "Feature clever tap enabled",
        defaultVal = false,
        summary = "**Do not enabled for debug**, missing parameter on different configurations"
    )
    fun isFeatureClevertapEnabled(): Boolean

    @MethodDescription(
        countries = 11,
        key = "FEATURE_CLICKSTREAM_V2",
        title = "Clickstream V2 instrumentation enabled",
        defaultVal = true,
        summary = "Enable clickstream v2 for instrumentation"
    )
    fun isClickstreamV2Enabled(): Boolean

    /**
     * Here summary is given before defaultVal; named arguments make that order irrelevant.
     */
    @MethodDescription(
        countries = 8,
        key = "ZENDESK_LIVE_CHAT_WEB",
        title = "Zendesk Web Livechat",
        summary = "Redirects user to webview of zendesk livechat instead of SDK",
        defaultVal = true
    )
    fun isZendeskLiveChatWeb(): Boolean

    @MethodDescription(
        countries = 8,
        key = "reward_enabled",
        title = "Reward",
        defaultVal = true,
        summary = "Enable Reward feature"
    )
    fun isRewardEnabled(): Boolean

    @MethodDescription(
        countries = 8,
        key = "app_rating_enabled",
        title = "App Rating",
        defaultVal = true,
        summary = "Enable App Rating feature"
    )
    fun isAppRatingEnabled(): Boolean
}
