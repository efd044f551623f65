// Stand-in backend (not the real service), part of StubServer: settings, language, preferences and the profile picture.
// Every answer is computed from the request and the subscriber's state kept here, seeded from seed_settings.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Settings {
    /** Each line's telco settings (roaming, roaming_cap, roaming_threshold), by service_instance_no. */
    final Map<String, JsonObject> telco = new ConcurrentHashMap<>();
    /** Each subscriber's app preferences (autoboost_limit, notifications, language, picture), by user_id. */
    final Map<String, JsonObject> prefs = new ConcurrentHashMap<>();
    /** The uploaded profile pictures, by file id. */
    private final Map<String, StubServer.Raw> pictures = new ConcurrentHashMap<>();
    private final JsonObject seed;
    private StubServer server;

    private Settings(JsonObject seed) {
        this.seed = seed;
        reseed();
    }

    /** Whether the settings page can't be served now (the quilt service is down); a tester sets it. */
    public volatile boolean settingsPageDown;

    /** Back to the seeded settings, as a tester's fresh backend has them. */
    public void reseed() {
        settingsPageDown = false;
        pictures.clear();
        if (server != null) {
            // the subscriber's own fields this area changes: the analytics consent and the picture
            for (JsonElement e : server.seed.getAsJsonArray("subscribers")) {
                JsonObject user = server.users.get(e.getAsJsonObject().get("user_id").getAsString());
                user.add("analytics_enabled", e.getAsJsonObject().get("analytics_enabled"));
                user.remove("image_url");
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("lines").entrySet()) telco.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("users").entrySet()) prefs.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
    }

    /** The settings state of the running server (tests reach it through TestAmApplication.server). */
    public static Settings of(StubServer s) { return INSTANCES.get(s); }
    private static final Map<StubServer, Settings> INSTANCES = new ConcurrentHashMap<>();

    /** A line's telco setting changed outside the app (customer care, another device). */
    public void setTelcoSetting(String sin, String setting, String value) { telco.get(sin).addProperty(setting, value); }

    /** A line's telco setting as the server keeps it. */
    public String telcoSetting(String sin, String setting) { return SignIn.str(telco.get(sin), setting); }

    /**
     * A subscriber's app preference as the server keeps it (autoboost_limit, language, picture, email/push/sms), or a
     * field of the subscriber (analytics_enabled, image_url).
     */
    public String pref(String userId, String key) {
        JsonObject p = prefs.get(userId);
        if (p.has(key)) return SignIn.str(p, key);
        if (p.getAsJsonObject("notifications").has(key)) return SignIn.str(p.getAsJsonObject("notifications"), key);
        return SignIn.str(server.users.get(userId), key);
    }

    /** Whether the settings page offers this language besides the app's own (its keys are served too). */
    boolean offers(String lang) {
        for (JsonElement l : seed.getAsJsonArray("languages")) if (l.getAsJsonObject().get("locale").getAsString().equals(lang)) return true;
        return false;
    }

    /** A text in the language asked for: this area's own translations, else the served (English) texts, else the key. */
    String text(StubServer s, String lang, String key) {
        JsonObject texts = lang == null || !seed.getAsJsonObject("texts").has(lang) ? null : seed.getAsJsonObject("texts").getAsJsonObject(lang);
        if (texts != null && texts.has(key)) return texts.get(key).getAsString();
        return s.strings.has(key) ? s.strings.get(key).getAsString() : key;
    }

    static void register(StubServer s) throws java.io.IOException {
        Settings st = new Settings(s.read("seed_settings.json"));
        st.server = s;
        INSTANCES.put(s, st);

        // The settings page (a quilt page) of the signed-in subscriber's line: roaming and its cap and alert, then the
        // app's own settings (auto boost, notifications, analytics, language), reset and about.
        s.route("GET", "(?:.*/)?quilt/page/settings", r -> {
            JsonObject user = r.user();
            if (st.settingsPageDown) throw new StubServer.Failure(503, 503001, "ERROR_SERVICE_UNAVAILABLE", "The settings page is not available");
            JsonObject line = st.telco.get(r.line().get("service_instance_no").getAsString());
            JsonObject p = st.prefs.get(user.get("user_id").getAsString());
            if (r.query.containsKey("langCode")) p.addProperty("language", r.query.get("langCode"));
            // The page comes localized (VLI-Localize) in the language the app asks for.
            java.util.function.Function<String, String> t = key -> st.text(s, SignIn.str(p, "language"), key);

            JsonArray roaming = new JsonArray();
            boolean on = "on".equals(SignIn.str(line, "roaming"));
            roaming.add(toggle(t.apply("setting_roaming_title"), t.apply("setting_roaming_desc"), on, update("roaming", on ? "off" : "on")));
            if (on) {
                for (JsonElement v : st.seed.getAsJsonArray("roaming_cap_options")) {
                    roaming.add(radio(t.apply("setting_roaming_cap_option"), v.getAsString(), v.getAsString().equals(SignIn.str(line, "roaming_cap")), update("roaming_cap", v.getAsString())));
                }
                for (JsonElement v : st.seed.getAsJsonArray("roaming_threshold_options")) {
                    roaming.add(radio(t.apply("setting_roaming_threshold_option"), v.getAsString(), v.getAsString().equals(SignIn.str(line, "roaming_threshold")), update("roaming_threshold", v.getAsString())));
                }
            }

            JsonArray app = new JsonArray();
            boolean boost = p.get("autoboost_limit").getAsInt() > 0;
            app.add(toggle(t.apply("setting_auto_boost_title"), t.apply("setting_auto_boost_desc"), boost, toggleAction(boost ? "disable_auto_boost_action_control" : "enable_auto_boost_action_control")));
            JsonObject nav = new JsonObject();
            nav.addProperty("page_id", "notification-preferences");
            app.add(nav(t.apply("setting_notifications_title"), action("quilt_nav", nav)));
            // The app's languages, and those the settings page offers besides them.
            JsonArray languages = s.seed.getAsJsonArray("languages").deepCopy();
            languages.addAll(st.seed.getAsJsonArray("languages"));
            for (JsonElement l : languages) {
                String locale = l.getAsJsonObject().get("locale").getAsString();
                JsonObject data = new JsonObject();
                data.addProperty("langcode", locale);
                app.add(radio(l.getAsJsonObject().get("label").getAsString(), null, locale.equals(SignIn.str(p, "language")), action("language_update", data)));
            }
            app.add(nav(t.apply("setting_reset_title"), action("settings_reset", null)));
            JsonObject link = new JsonObject();
            link.addProperty("link", "settings-about");
            app.add(nav(t.apply("setting_about_title"), action("deeplink", link)));

            return StubServer.quiltPage(listCard(t.apply("setting_roaming_header"), roaming), listCard(t.apply("setting_app_header"), app));
        });

        // The notifications and privacy page (a quilt page): a switch per notification channel and the analytics consent.
        s.route("GET", "(?:.*/)?quilt/page/notification-preferences", r -> {
            JsonObject user = r.user();
            JsonObject p = st.prefs.get(user.get("user_id").getAsString());
            java.util.function.Function<String, String> t = key -> st.text(s, r.query.getOrDefault("langCode", SignIn.str(p, "language")), key);
            JsonArray toggles = new JsonArray();
            for (Map.Entry<String, JsonElement> n : p.getAsJsonObject("notifications").entrySet()) {
                boolean enabled = n.getValue().getAsBoolean();
                toggles.add(toggle(t.apply("setting_notification_" + n.getKey()), null, enabled, toggleAction((enabled ? "disable_" : "enable_") + n.getKey() + "_preference")));
            }
            boolean analytics = user.get("analytics_enabled").getAsBoolean();
            toggles.add(toggle(t.apply("setting_data_analytics"), t.apply("setting_data_analytics_desc"), analytics, toggleAction(analytics ? "data_analytics_disable" : "data_analytics_enable")));
            return StubServer.quiltPage(listCard(t.apply("setting_notifications_title"), toggles));
        });

        // A telco setting of the line the request names: kept, and echoed as the option now in force.
        s.route("POST", "telco_settings/settings", r -> {
            r.user();
            String setting = r.str("setting"), value = r.str("value");
            JsonObject line = st.telco.get(r.line().get("service_instance_no").getAsString());
            if (setting == null || value == null || !line.has(setting)) {
                throw new StubServer.Failure(400, 400010, "ERROR_INVALID_SETTING", "Unknown setting " + setting);
            }
            if (!setting.equals("roaming") && !"on".equals(SignIn.str(line, "roaming"))) {
                throw new StubServer.Failure(409, 409010, "ERROR_ROAMING_OFF", "Roaming is off on this line");
            }
            line.addProperty(setting, value);
            JsonObject option = new JsonObject();
            option.addProperty("account_number", SignIn.str(r.line(), "billing_account_number"));
            option.addProperty("setting", setting);
            option.addProperty("value", value);
            JsonObject result = new JsonObject();
            result.addProperty("request_id", UUID.randomUUID().toString());
            result.add("setting_option", option);
            result.addProperty("status", "SUCCESS");
            return result;
        });

        // Auto boost: how many boosts may be bought by themselves (0 = off).
        s.route("POST", "settings/autoboost/limit", r -> {
            JsonObject p = st.prefs.get(r.user().get("user_id").getAsString());
            if (r.body == null || !r.body.has("autoboost_limit") || r.body.get("autoboost_limit").getAsInt() < 0) {
                throw new StubServer.Failure(400, 400011, "ERROR_BAD_REQUEST", "autoboost_limit is required");
            }
            p.addProperty("autoboost_limit", r.body.get("autoboost_limit").getAsInt());
            return null;
        });

        // Notification channels (email, push-notification, sms) the subscriber agrees to.
        s.route("PUT", "users/notification-preferences", r -> {
            JsonObject p = st.prefs.get(r.user().get("user_id").getAsString());
            String type = r.str("type");
            String channel = type == null ? null : type.replace("-notification", "");
            if (channel == null || !p.getAsJsonObject("notifications").has(channel) || !r.body.has("enabled")) {
                throw new StubServer.Failure(400, 400012, "ERROR_BAD_REQUEST", "Unknown notification type " + type);
            }
            p.getAsJsonObject("notifications").addProperty(channel, r.body.get("enabled").getAsBoolean());
            return null;
        });

        // The profile picture: the upload is kept under a new file id, which the profile (image_url) then names.
        s.route("POST", "(?:.*/)?users/profile/picture", r -> {
            JsonObject user = r.user();
            JsonObject p = st.prefs.get(user.get("user_id").getAsString());
            String type = r.header("Content-Type"), length = r.header("Content-Length");
            if (type == null || !type.startsWith("multipart/") || length == null || Long.parseLong(length) == 0) {
                throw new StubServer.Failure(400, 400013, "ERROR_BAD_REQUEST", "A picture is required");
            }
            String fileId = UUID.randomUUID().toString();
            // the picture part: its bytes lie between its headers and the closing boundary
            String body = new String(r.raw, StandardCharsets.ISO_8859_1), boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9);
            int start = body.indexOf("\r\n\r\n") + 4;
            Matcher partType = Pattern.compile("(?i)\r\nContent-Type: *([^\r\n]+)").matcher(body.substring(0, start));
            st.pictures.put(fileId, new StubServer.Raw(partType.find() ? partType.group(1) : "application/octet-stream", Arrays.copyOfRange(r.raw, start, body.indexOf(boundary, start))));
            p.addProperty("picture", fileId);
            p.addProperty("picture_bytes", Long.parseLong(length));
            user.addProperty("image_url", s.url("users/profile/picture/" + fileId));
            JsonObject result = new JsonObject();
            result.addProperty("fileId", fileId);
            return result;
        });
        // The uploaded picture at the address the profile names (an image view loads it without the session).
        s.route("GET", "(?:.*/)?users/profile/picture/([^/]+)", r -> {
            StubServer.Raw picture = st.pictures.get(r.match.group(1));
            if (picture == null) throw new StubServer.Failure(404, 404102, "ERROR_NOT_FOUND", "No such picture");
            return picture;
        });
        s.route("POST", "(?:.*/)?profile/image/del", r -> {
            JsonObject user = r.user();
            JsonObject p = st.prefs.get(user.get("user_id").getAsString());
            user.remove("image_url");
            JsonObject result = new JsonObject();
            result.addProperty("status", p.has("picture") ? 0 : 1);
            if (p.has("picture")) st.pictures.remove(SignIn.str(p, "picture"));
            p.remove("picture");
            p.remove("picture_bytes");
            return result;
        });
    }

    /** The profile tab's card of the subscriber: name, number and picture; tapping the picture changes it. */
    static JsonObject profileCard(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("name", SignIn.str(user, "first_name") + " " + SignIn.str(user, "last_name"));
        data.addProperty("subtitle", "0" + SignIn.str(user, "phone_no"));
        data.addProperty("imageUrl", user.has("image_url") ? SignIn.str(user, "image_url") : "");
        data.addProperty("camIcon", "");
        return tile("tile-telco-profile", data, action("profile_picture_action", null));
    }

    private static JsonObject action(String type, JsonObject payload) {
        return StubServer.action(type, type, payload);
    }

    private static JsonObject update(String setting, String value) {
        JsonObject body = new JsonObject();
        body.addProperty("setting", setting);
        body.addProperty("value", value);
        JsonObject update = new JsonObject();
        update.add("body", body);
        return action("settings_update", update);
    }

    private static JsonObject toggleAction(String toggleAction) {
        JsonObject toggle = new JsonObject();
        toggle.addProperty("toggle_action", toggleAction);
        return action("toggle", toggle);
    }

    private static JsonObject tile(String type, JsonObject data, JsonObject action) {
        JsonObject tile = new JsonObject();
        tile.addProperty("type", type);
        tile.add("data", data);
        tile.add("action", action);
        return tile;
    }

    private static JsonObject toggle(String title, String desc, boolean on, JsonObject action) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        if (desc != null) data.addProperty("desc", desc);
        data.addProperty("isEnabled", true);
        data.addProperty("toggleEnabled", on);
        return tile("tile-toggle-right", data, action);
    }

    private static JsonObject radio(String title, String description, boolean selected, JsonObject action) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        if (description != null) data.addProperty("description", description);
        data.addProperty("selected", selected);
        return tile("tile-radio-right", data, action);
    }

    private static JsonObject nav(String title, JsonObject action) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        return tile("tile-nav-right", data, action);
    }

    private static JsonObject listCard(String title, JsonArray components) {
        JsonObject header = new JsonObject();
        header.addProperty("title", title);
        JsonObject section = new JsonObject();
        section.addProperty("type", "list-card");
        section.add("header", header);
        section.add("components", components);
        return section;
    }
}
