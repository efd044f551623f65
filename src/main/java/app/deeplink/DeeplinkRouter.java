/*
 * Turns a parsed deeplink into a screen change. openDeeplink moves any query string from the path
 * into the argument bundle, normalises the path through DeeplinkAliases, and switches on it to
 * build a Destination naming a fragment tag, its arguments and one or more container ids. The
 * NavigationHost then acts on it. A destination not yet on the back stack is opened container by
 * container through SequentialOpenRunnable after the caller's delay. One already stacked either
 * reopens its last container through DelayedOpenRunnable or has its existing fragment refreshed
 * with the new arguments.
 */
package app.deeplink;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.shop.ShopParentFragment;
import com.google.gson.JsonObject;

import app.analytics.AnalyticsTracker;
import app.credentials.CredentialsPreferences;
import config2.DeeplinkData;
import app.ui.FileUriHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DeeplinkRouter {

    public static DeeplinkRouter instance;

    public DeeplinkRouter() {
        CredentialsPreferences.getInstance();
        new ArrayList<>();
    }

    /**
     * Chooses the click-stream id from the UTM source, ignoring case: email picks the first id,
     * clevertap overrides to a third, and any other source keeps the second. The source must be
     * non-null or equalsIgnoreCase throws. The referring link, when present, goes into the event
     * extras, and the link is then opened with a 1500 ms delay and no caller bundle.
     */
    public void trackNotificationClick(DeeplinkData deeplink, NavigationHost host) {
        UserAction action = UserAction.CLICK;
        String testId = deeplink.getUtmSource().equalsIgnoreCase("email") ?
                "78b04b00-b6fc-4911-8d4e-5f22cd6df28a" : "2e2af872-0eda-4be3-a5d1-48b4fe7e4c32";
        if (deeplink.getUtmSource().equalsIgnoreCase("clevertap")) {
            testId = "e4129063-7513-469f-b24e-a57a7451e23e";
        }
        JsonObject extras = new JsonObject();
        if (deeplink.getReferringLink() != null) {
            extras.addProperty("appDeepLink", deeplink.getReferringLink());
        }
        AnalyticsTracker.reportClickStream(testId, ViewIdentifierType.notification, null, action, null, extras);
        openDeeplink(deeplink, host, 1500, null);
    }

    /**
     * A null deeplink is ignored. timeToWait only delays the first opening of a destination not
     * yet on the back stack. A given bundle is written into rather than copied, so the caller sees
     * every argument added here.
     */
    public void openDeeplink(DeeplinkData deeplink, NavigationHost host, long timeToWait, Bundle bundle) {
        if (deeplink == null) {
            return;
        }
        Destination destination = null;
        if (bundle == null) {
            bundle = new Bundle();
        }

        String path = deeplink.getPath();
        // Query pairs inside getPath are copied into the bundle as strings before routing. For
        // example, rewards?title=Gold&orderId=7 becomes the path rewards, with title=Gold and
        // orderId=7 in the bundle. Values are not URL-decoded here.
        if (path != null && path.contains("?")) {
            path = path.split("\\?")[0];
            // Only the text between the first and second question mark is read. A pair without '='
            // stores an empty string, a=b=c keeps only b, and a repeated key keeps its last value.
            String data[] = deeplink.getPath().split("\\?", -1)[1].split("&");
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < data.length; i++) {
                String[] pair = data[i].split("=");
                vars.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
            for (String key : vars.keySet()) {
                bundle.putString(key, vars.get(key));
            }
        }
        // Only the incoming side of the lookup is case-insensitive. A path with no alias entry is
        // kept unchanged and still goes to the switch.
        if (path != null && DeeplinkAliases.ALIASES.containsKey(path.toLowerCase())) {
            path = DeeplinkAliases.ALIASES.get(path.toLowerCase());
        }
        // These come from getFullPath through Uri, which decodes them, and each is null when
        // absent. Several cases below write them unconditionally, overwriting any same-named pair
        // copied from the path above.
        String cardId = Uri.parse(deeplink.getFullPath()).getQueryParameter("id");
        String cardType = Uri.parse(deeplink.getFullPath()).getQueryParameter("card");
        String shopTab = Uri.parse(deeplink.getFullPath()).getQueryParameter("type");
        String rewardTitle = Uri.parse(deeplink.getFullPath()).getQueryParameter("title");
        String orderId = Uri.parse(deeplink.getFullPath()).getQueryParameter("orderId");
        // A null path throws NullPointerException here. A path matching no case, including several
        // alias values, leaves destination null, so nothing opens.
        switch (Objects.requireNonNull(path)) {
            case "tax-certificate":
                destination = new Destination("TaxCertificateFragment", bundle, 1024);
                break;
            // Opens container 1001 at once with the stack cleared, bypassing the Destination, the
            // delay and the back-stack check below; action-fullscreen-dialog does the same.
            case "payment/boost/status":
                bundle.putString("addon", deeplink.getAddonId());
                bundle.putString("code", deeplink.getCode());
                host.openScreen(1001, true, bundle);
                break;
            case "dashboard":
                bundle.putString("show", deeplink.getShow());
                bundle.putString("utm_source", deeplink.getUtmSource());
                bundle.putString("link_type", deeplink.getLinkType());
                bundle.putString("product_id", deeplink.getProductId());
                bundle.putString("tab", deeplink.getTab());
                // delayed is false, so if DashboardPagerFragment is already stacked, the existing
                // fragment just receives this bundle.
                destination = new Destination("DashboardPagerFragment", bundle, false, 1001);
                break;
            case "rewards":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                bundle.putString("title", rewardTitle);
                bundle.putString("orderId", orderId);
                destination = new Destination("RewardsFragment", bundle, 1023);
                break;
            case "notifications":
                bundle.putString("NAVIGATION_SOURCE", "Deeplink");
                destination = new Destination("NotificationFragment2", bundle, 2002);
                break;
            case "help/FAQ":
                String categoryId = deeplink.getCategory();
                String sectionId = deeplink.getSection();
                String articleId = deeplink.getArticleId();
                // Null or empty ids are skipped, so the help screen only receives the levels that
                // were supplied.
                if (!TextUtils.isEmpty(categoryId)) {
                    bundle.putString("category", categoryId);
                }
                if (!TextUtils.isEmpty(sectionId)) {
                    bundle.putString("section", sectionId);
                }
                if (!TextUtils.isEmpty(articleId)) {
                    bundle.putString("article", articleId);
                }
                // On a cold open, 1005 opens first with no arguments and 2011 last with the
                // bundle. If IntlHelpFragment is already stacked, delayed makes only 2011 reopen,
                // with no wait, since delayMillis is 0.
                destination = new Destination("IntlHelpFragment", bundle, true, 1005, 2011);
                break;
            case "help/email":
                destination = new Destination("IntlHelpFragment", true, 1005, 2010);
                break;
            case "help/livechat":
                // The 1000 is delayMillis: if IntlHelpFragment is already stacked, container 13001
                // reopens after one second. On a cold open, timeToWait applies instead.
                destination = new Destination("IntlHelpFragment", 1000, true, 1005, 13001);
                break;
            case "help":
                bundle.putBoolean("clear_all_fragments_from_stack", true);
                destination = new Destination("IntlHelpFragment", bundle, 1005);
                break;
            case "help/diagnostics":
                destination = new Destination("IntlHelpFragment", 1005);
                break;
            case "easypaisa_binding":
                // With a non-empty url parameter, every card& becomes card? and
                // &show_processing=true is appended, so pay/card&id=5 turns into
                // pay/card?id=5&show_processing=true, opened in 18001 under an empty tag.
                // Otherwise the full link goes to FileUriHolder and no destination is built;
                // LiveData.setValue must run on the main thread.
                Uri url = Uri.parse(deeplink.getFullPath());
                if (url != null && !TextUtils.isEmpty(url.getQueryParameter("url"))) {
                    bundle.putString("url", url.getQueryParameter("url").replace("card&", "card?") + "&show_processing=true");
                    bundle.putBoolean("addAuth", deeplink.getAddAuth());
                    destination = new Destination("", bundle, 18001);
                } else {
                    FileUriHolder.INSTANCE.getUriLiveData().setValue(Uri.parse(deeplink.getFullPath()));
                }
                break;
            case "profile":
                destination = new Destination("IntlProfileFragment", 1016);
                break;
            case "profile-App-Tutorial":
                destination = new Destination("OnboardingFragment", 3024);
                break;
            case "bills":
                destination = new Destination("IntlBillFragment", 1004);
                break;
            case "plan-usage":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                destination = new Destination("PlanUsageBottomSheetFragment", bundle, 3201);
                break;
            case "usage-logs":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                destination = new Destination("UsageLogsFragment", bundle, 30003);
                break;
            case "user-data-breakdown":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                bundle.putString("type", shopTab);
                destination = new Destination("UserDataBreakDownBottomSheetFragment", bundle, 3202);
                break;
            case "explore":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                bundle.putString("card", cardType);
                destination = new Destination("ExploreFragment", bundle, 1020);
                break;
            case "rewardDetails":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                bundle.putString("orderRef", deeplink.getOrderReference());
                destination = new Destination("RewardsDetailFragment", bundle, 1021);
                break;
            case "action-fullscreen-dialog":
                host.openScreen(1001, true, bundle);
                break;
            case "settings":
                destination = new Destination("IntlSettingsFragment", 1007);
                break;
            case "settings-about":
                destination = new Destination("AboutFrag", bundle, 3002);
                break;
            case "settings-rates":
                destination = new Destination("RoamingCountriesFragment", bundle, 5003);
                break;
            case "promocode":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                destination = new Destination("PromoRewardsFragment", bundle, 1019);
                break;
            case "precheckout":
                bundle.putString("channel", deeplink.getChannel());
                destination = new Destination("WebSignUpFragment", bundle, 18002);
                break;
            case "buyplan":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                bundle.putString("product_id", cardId);
                destination = new Destination("ProductPurchaseBottomSheetDialog", bundle, 1002);
                break;
            case "plan-details":
            case "addon-details":
                // addon-details forces the ADDONS tab. plan-details gets PLANS only if no tab
                // arrived from the query string or the caller bundle, and shops_v2 below defaults
                // to SHOP under the same rule. All three then open ShopParentFragment in 1022.
                if (path.equals("addon-details")) {
                    bundle.putString("tab", ShopParentFragment.ShopTabs.ADDONS.name());
                }
                if (!bundle.containsKey("tab")) {
                    bundle.putString("tab", ShopParentFragment.ShopTabs.PLANS.name());
                }
                // falls through to open the shop
            case "shops_v2":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                if (!bundle.containsKey("tab")) {
                    bundle.putString("tab", ShopParentFragment.ShopTabs.SHOP.name());
                }
                // type always comes from the full link's type parameter, replacing any type copied
                // from the path, and is null when absent.
                bundle.putString("type", shopTab);
                destination = new Destination("ShopParentFragment", bundle, 1022);
                break;
            case "categories-page":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                destination = new Destination("CategoriesFragmentV2", bundle, 20002);
                break;
            case "contact-us":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                destination = new Destination("ContactUsFragment", bundle, 20001);
                break;
            case "send-email-form":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                destination = new Destination("SendEmailTicketFragment", bundle, 13002);
                break;
            case "webview":
                bundle.putString("url", deeplink.getUrl());
                bundle.putBoolean("addAuth", deeplink.getAddAuth());
                destination = new Destination("", bundle, 18001);
                break;
            case "page":
                bundle.putBoolean("clear_all_fragments_from_stack", false);
                bundle.putString("x-quilt-page-id", deeplink.getPageID());
                bundle.putSerializable("x-quilt-page-params", deeplink.getQuiltParams());
                destination = new Destination("BaseQuiltFrag", bundle, 8888);
                break;
        }

        // A destination whose tag is not on the back stack opens in full after timeToWait.
        // Otherwise a delayed one reopens only its last container after delayMillis, and a
        // non-delayed one with args updates the existing fragment in place. A non-delayed
        // destination with null args does nothing when already stacked.
        if (destination != null) {
            if (!host.isOnBackStack(destination.fragmentName)) {
                host.getHandler().postDelayed(new SequentialOpenRunnable(this, destination, host), timeToWait);
            } else if (destination.delayed) {
                int index = destination.containerIds.length - 1;
                // Guards a destination built with no container ids, for which index would be -1.
                if (index >= 0) {
                    host.getHandler().postDelayed(new DelayedOpenRunnable(this, host, destination, index), destination.delayMillis);
                }
            } else if (destination.args != null) {
                // The fragment is looked up by the same name that serves as its tag. Only a
                // BaseFragment receives the new params, and onAfterToolbarSetup is then called on
                // it.
                Fragment openedFragment = host.provideFragmentManager().findFragmentByTag(destination.fragmentName);
                if (openedFragment instanceof BaseFragment) {
                    BaseFragment fragment = (BaseFragment) openedFragment;
                    if (destination.args != null) {
                        fragment.params = destination.args;
                        fragment.onAfterToolbarSetup();
                    }
                }
            }
        }
    }

    /**
     * What the router needs from its screen owner: a Handler for posted openings, a
     * FragmentManager for tag lookups, a back-stack query by fragment name, and openScreen, which
     * takes a container id, a clear-stack flag and the arguments.
     */
    public interface NavigationHost {
        Handler getHandler();

        FragmentManager provideFragmentManager();

        boolean isOnBackStack(String fragmentName);

        Fragment openScreen(int containerId, boolean clearStack, Bundle args);
    }
}
