// Stand-in backend (not the real service), part of StubServer: the main screen: quilt dashboard pages (local, roaming and the other quilt pages), loyalty points, preferences.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Dashboard {
    private static final Map<StubServer, Dashboard> BY_SERVER = new ConcurrentHashMap<>();

    private final StubServer s;
    private final JsonObject seed;
    /** Quilt pages the operator has put under maintenance. */
    private final Set<String> maintenance = ConcurrentHashMap.newKeySet();

    private Dashboard(StubServer s) throws java.io.IOException {
        this.s = s;
        this.seed = s.read("seed_dashboard.json");
    }

    /** The subscriber's notification and analytics choices as seeded (the settings area keeps them). */
    public void resetPreferences(String userId) { Settings.of(s).reseed(); }

    /** Whether the subscriber shares app analytics. */
    public boolean analyticsEnabled(String userId) { return s.users.get(userId).get("analytics_enabled").getAsBoolean(); }

    /** This server's dashboard state, for a test's own calls. */
    public static Dashboard of(StubServer s) { return BY_SERVER.get(s); }

    /** The network counts data a line used (what browsing on the phone does). */
    public void useData(String sin, int mb) {
        for (JsonObject user : s.users.values()) {
            for (JsonElement e : user.getAsJsonArray("lines")) {
                JsonObject line = e.getAsJsonObject();
                if (sin.equals(str(line, "service_instance_no"))) {
                    line.addProperty("data_used_mb", Math.min(line.get("data_total_mb").getAsInt(), line.get("data_used_mb").getAsInt() + mb));
                }
            }
        }
    }

    /** The operator takes a quilt page down for maintenance, or brings it back. */
    public void maintenance(String page, boolean down) {
        if (down) maintenance.add(page); else maintenance.remove(page);
    }

    /** Whether the subscriber receives notifications on this channel (email, push, sms), as the settings area keeps it. */
    public boolean notificationsOn(String userId, String channel) {
        return "true".equals(Settings.of(s).pref(userId, channel));
    }

    static void register(StubServer s) throws java.io.IOException {
        Dashboard d = new Dashboard(s);
        BY_SERVER.put(s, d);
        s.route("GET", "(?:.*/)?quilt/page/(dashboard_v3|dashboard-roaming_v3)", r -> {
            JsonObject user = r.user();
            String page = r.match.group(1);
            if (d.maintenance.contains(page)) return d.maintenancePage();
            if (page.equals("dashboard_v3")) return d.local(user, r.line(), r.query.get("loc"));
            return d.roaming(r.line());
        });
        // Loyalty points of the subscriber who owns the line (custId is the line's service instance number).
        s.route("GET", "(?:.*/)?loyalty/member-details/([^/]+)", r -> {
            JsonObject user = r.user();
            boolean owns = false;
            for (JsonElement e : user.getAsJsonArray("lines")) {
                owns |= r.match.group(1).equals(str(e.getAsJsonObject(), "service_instance_no"));
            }
            if (!owns) throw new StubServer.Failure(404, 404101, "ERROR_MEMBER_NOT_FOUND", "No such member");
            JsonObject member = new JsonObject();
            member.addProperty("activePoints", user.get("loyalty_points").getAsString());
            return new StubServer.Page(member);
        });
    }

    /** The local dashboard: the line's plan and what is left of it, its balance and add-ons, and what the user can do. */
    private StubServer.Page local(JsonObject user, JsonObject line, String city) {
        int dataTotal = line.get("data_total_mb").getAsInt(), dataUsed = line.get("data_used_mb").getAsInt();
        int minTotal = line.get("minutes_total").getAsInt(), minUsed = line.get("minutes_used").getAsInt();
        int smsTotal = line.get("sms_total").getAsInt(), smsUsed = line.get("sms_used").getAsInt();
        JsonArray bars = new JsonArray();
        bars.add(bar(key("dashboard_data"), gb(dataTotal - dataUsed) + " left", "of " + gb(dataTotal), percent(dataTotal - dataUsed, dataTotal)));
        bars.add(bar(key("dashboard_calls"), (minTotal - minUsed) + " min left", "of " + minTotal + " min", percent(minTotal - minUsed, minTotal)));
        bars.add(bar(key("dashboard_sms"), (smsTotal - smsUsed) + " SMS left", "of " + smsTotal + " SMS", percent(smsTotal - smsUsed, smsTotal)));
        JsonObject usage = new JsonObject();
        usage.addProperty("layoutType", "progressBarList");
        usage.addProperty("iconUrl", "");
        usage.addProperty("percentage", percent(dataTotal - dataUsed, dataTotal));
        usage.add("tab", obj("title", key("dashboard_data"), "iconUrl", ""));
        usage.add("progressBars", bars);
        JsonArray usages = new JsonArray();
        usages.add(usage);
        JsonObject card = new JsonObject();
        card.addProperty("planTitle", str(line, "plan"));
        card.addProperty("planDesc", "Renews on " + str(line, "renewal_date"));
        JsonObject details = new JsonObject();
        details.addProperty("title", key("dashboard_plan_details"));
        details.add("action", quiltNav("user-plan-details"));
        card.add("detailsButton", details);
        card.add("usages", usages);

        JsonArray plan = new JsonArray();
        // Under a fifth of the data left: a tile that takes the user down to what they can do about it.
        if (percent(dataTotal - dataUsed, dataTotal) < 20) {
            plan.add(component("tile-button", obj("title", key("dashboard_running_low")), StubServer.action("scroll_to", "scroll_to", obj("tag", "quick-actions"))));
        }
        // Past bills left unpaid, or a reached credit cap: a tile that opens the payment popup the bills area computes.
        JsonObject due = Bills.of(s).paymentPopup(str(user, "user_id"));
        if (due != null) plan.add(component("tile-button", obj("title", key("dashboard_payment_due")), due));
        plan.add(component("tile-usage-card", card, null));
        plan.add(component("tile-text", obj("title", key("dashboard_balance"), "subtitle", "Rs " + str(line, "balance")), null));
        for (JsonElement e : line.getAsJsonArray("addons")) {
            JsonObject addon = e.getAsJsonObject();
            plan.add(component("tile-text", obj("title", str(addon, "name"), "subtitle", addon.get("data_mb").getAsInt() + " MB add-on"), null));
        }
        if (city != null && !city.isEmpty()) {
            plan.add(component("tile-text", obj("title", key("dashboard_offers_near"), "subtitle", city), null));
            plan.add(toggle("dashboard_location_offers", true, "disable_location_preference"));
        }

        JsonArray actions = new JsonArray();
        actions.add(component("tile-button", obj("title", key("dashboard_plan_details")), quiltNav("user-plan-details")));
        actions.add(component("tile-button", obj("title", key("dashboard_preferences")), quiltNav("notification-preferences")));
        JsonObject popup = new JsonObject();
        popup.addProperty("title", key("dashboard_renewal_title"));
        popup.addProperty("description", "Your " + str(line, "plan") + " renews on " + str(line, "renewal_date") + " for Rs " + str(line, "plan_price") + ".");
        popup.add("button", obj("title", key("ok")));
        actions.add(component("tile-button", obj("title", key("dashboard_renewal")), StubServer.action("popup", "popup", popup)));
        JsonObject quick = section("list", key("dashboard_quick_actions"), actions);
        quick.add("tag", obj("value", "quick-actions"));
        StubServer.Page page = StubServer.quiltPage(section("list", "Hi " + str(user, "first_name"), plan), quick);
        // Buying an add-on stays at the bottom of the page while the list scrolls.
        JsonArray buy = new JsonArray();
        buy.add(component("tile-button", obj("title", key("dashboard_buy_addon")), deeplink("buyplan?id=" + str(line, "service_instance_no"))));
        JsonObject sticky = new JsonObject();
        sticky.addProperty("type", "bottom-sticky");
        sticky.add("components", buy);
        JsonArray pageWidgets = new JsonArray();
        pageWidgets.add(sticky);
        page.body.add("pageWidgets", pageWidgets);
        return page;
    }

    /** The roaming page: the line's roaming state (the stand-in offers no roaming packs on its lines). */
    private StubServer.Page roaming(JsonObject line) {
        JsonArray tiles = new JsonArray();
        tiles.add(component("tile-text", obj("title", key("dashboard_roaming_title"), "subtitle", "0" + str(line, "phone_no") + ": no roaming pack"), null));
        tiles.add(component("tile-button", obj("title", key("dashboard_roaming_rates")), deeplink("settings-rates")));
        JsonObject section = section("list", key("dashboard_tab_roaming"), tiles);
        section.add("tag", obj("value", "roaming"));
        return StubServer.quiltPage(section);
    }

    private static JsonObject toggle(String titleKey, boolean on, String toggleAction) {
        JsonObject data = obj("title", key(titleKey), "desc", "");
        data.addProperty("isEnabled", true);
        data.addProperty("toggleEnabled", on);
        return component("tile-toggle-right", data, StubServer.action("toggle", "toggle", obj("toggle_action", toggleAction)));
    }

    /** A page the operator has taken down: code -44001 with the overlay the app shows instead. */
    private StubServer.Page maintenancePage() {
        JsonObject m = seed.getAsJsonObject("maintenance");
        JsonObject overlay = new JsonObject();
        overlay.addProperty("image_url", s.url(str(m, "image_path")));
        overlay.addProperty("dismissible", "true");
        JsonObject error = new JsonObject();
        error.addProperty("title", str(m, "title"));
        error.addProperty("description", str(m, "description"));
        error.add("action", StubServer.action("overlay_screen", "overlay_screen", overlay));
        JsonObject page = new JsonObject();
        page.addProperty("code", -44001);
        page.add("error", error);
        page.add("widgets", new JsonArray());
        return new StubServer.Page(page);
    }

    private static JsonObject bar(String description, String usageText, String allowanceText, int progress) {
        JsonObject bar = new JsonObject();
        bar.addProperty("iconUrl", "");
        bar.addProperty("description", description);
        bar.add("usageLabel", obj("usageText", usageText, "allowanceText", allowanceText));
        bar.addProperty("progress", progress);
        return bar;
    }

    private static JsonObject section(String type, String title, JsonArray components) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.add("header", obj("title", title));
        section.add("components", components);
        return section;
    }

    private static JsonObject component(String type, JsonObject data, JsonObject action) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.add("data", data);
        if (action != null) c.add("action", action);
        return c;
    }

    private static JsonObject quiltNav(String pageId) {
        JsonObject nav = new JsonObject();
        nav.addProperty("page_id", pageId);
        nav.add("params", new JsonObject());
        return StubServer.action("quilt_nav", "quilt_nav", nav);
    }

    private static JsonObject deeplink(String path) {
        return StubServer.action("deeplink", "deeplink", obj("title", "", "link", "https://app.onic.pk/" + path));
    }

    private static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        return o;
    }

    /** A localisation key as the app's localize() finds it in a text: {{key.<name>}}. */
    private static String key(String name) { return "{{key." + name + "}}"; }

    private static String gb(int mb) { return String.format("%.1f GB", mb / 1024.0); }

    private static int percent(int left, int total) { return total == 0 ? 0 : Math.round(100f * left / total); }

    private static String str(JsonObject o, String key) { return SignIn.str(o, key); }
}
