/*
 * Holds a fixed lookup table that the deeplink router uses to turn an incoming path into the exact
 * spelling its switch recognises. The router lowercases the path before the lookup, so keys behave
 * as lowercase patterns, while values must match a switch case exactly, capitals included. Many
 * entries map a path to itself, which only marks it as known. Hyphenated and slash forms sit side
 * by side so that both spellings reach one case.
 */
package app.deeplink;

import java.util.HashMap;
import java.util.Map;

public class DeeplinkAliases {

    /**
     * Maps deeplink path aliases to their canonical paths,
     * eg. customize-base to customize/base.
     */
    public static final Map<String, String> ALIASES = new HashMap<>();

    static {
        // Filled once when the class loads. The map is a public mutable HashMap, so a put from any
        // other code changes routing for every caller.
        ALIASES.put("dashboard", "dashboard");
        ALIASES.put("notifications", "notifications");
        ALIASES.put("customize", "customize");
        ALIASES.put("easypaisa_binding", "easypaisa_binding");
        ALIASES.put("customize-base", "customize/base");
        ALIASES.put("customize/base", "customize/base");
        ALIASES.put("customize-plus", "customize/plus");
        ALIASES.put("customize/plus", "customize/plus");
        ALIASES.put("bills", "bills");
        ALIASES.put("help", "help");
        ALIASES.put("help-livechat", "help/livechat");
        ALIASES.put("help/livechat", "help/livechat");
        // Example: an incoming help/FAQ lowercases to help/faq, matches the next entry, and comes
        // back as help/FAQ, which is the exact case label the router switches on.
        ALIASES.put("help-faq", "help/FAQ");
        ALIASES.put("help/faq", "help/FAQ");
        ALIASES.put("help-email", "help/email");
        ALIASES.put("help/email", "help/email");
        ALIASES.put("help-diagnostics", "help/diagnostics");
        ALIASES.put("help/diagnostics", "help/diagnostics");
        ALIASES.put("settings", "settings");
        ALIASES.put("settings-about", "settings-about");
        ALIASES.put("languages-option", "languages-option");
        ALIASES.put("roaming-rates", "roaming-rates");
        ALIASES.put("settings-rates", "settings-rates");
        // This pair runs the other way: the slash form is rewritten to the hyphenated
        // settings-rates case.
        ALIASES.put("settings/rates", "settings-rates");
        ALIASES.put("bonus-promocode-use", "bonus/promocode/use");
        ALIASES.put("bonus/promocode/use", "bonus/promocode/use");
        ALIASES.put("payment-boost-status", "payment/boost/status");
        ALIASES.put("payment/boost/status", "payment/boost/status");
        ALIASES.put("article", "article");
        ALIASES.put("profile", "profile");
        // A key with capitals, such as this one, manageSavedCard or rewardDetails, can never equal
        // a lowercased path. Such a path is left as it arrived and reaches its case only when sent
        // in exactly this spelling.
        ALIASES.put("profile-App-Tutorial", "profile-App-Tutorial");
        ALIASES.put("upgrade-base-plan", "upgrade/baseplan");
        ALIASES.put("cancel-termination", "canceltermination");
        ALIASES.put("claim-rewards-proactive-churn", "claimrewards/proactivechurn");
        ALIASES.put("claimrewards/proactivechurn", "claimrewards/proactivechurn");
        ALIASES.put("webview", "webview");
        ALIASES.put("contact-us", "contact-us");
        ALIASES.put("categories-page", "categories-page");
        ALIASES.put("rewards-beta", "rewards-beta");
        ALIASES.put("onboarding-opt-in", "onboarding-opt-in");
        ALIASES.put("usage-logs", "usage-logs");
        ALIASES.put("action-fullscreen-dialog", "action-fullscreen-dialog");
        ALIASES.put("plan-usage", "plan-usage");
        ALIASES.put("user-data-breakdown", "user-data-breakdown");
        ALIASES.put("send-email-form", "send-email-form");
        ALIASES.put("promocode", "promocode");
        ALIASES.put("rewards", "rewards");
        ALIASES.put("page", "page");
        ALIASES.put("precheckout", "precheckout");
        ALIASES.put("buyplan", "buyplan");
        ALIASES.put("manageSavedCard", "manageSavedCard");
        ALIASES.put("explore", "explore");
        ALIASES.put("addon-details", "addon-details");
        ALIASES.put("plan-details", "plan-details");
        ALIASES.put("shops_v2", "shops_v2");
        ALIASES.put("tax-certificate", "tax-certificate");
        ALIASES.put("rewardDetails", "rewardDetails");
    }
}
