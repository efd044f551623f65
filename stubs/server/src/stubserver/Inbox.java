// Stand-in backend (not the real service), part of StubServer: notifications, roaming countries and rates, and the web pages the app opens.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one subscriber inbox per StubServer, built from seed_inbox.json when register runs, so of
 * returns null for a server that never registered. Seeded notifications get a timestamp of
 * construction time minus minutes_ago and are sorted newest first. notify puts new ones at the
 * front and returns the push data. The history, mark-read and unread reads take the inbox lock.
 * The seeded countries, pages and images answer the country list, the per-country rates quilt
 * page, the small HTML pages and solid-colour 90x160 PNG images.
 */
public final class Inbox {
    private static final Map<StubServer, Inbox> BY_SERVER = new ConcurrentHashMap<>();

    /** user_id -> notification history, newest first; read flags change. */
    private final Map<String, List<JsonObject>> notifications = new ConcurrentHashMap<>();
    private final JsonArray countries;
    private final JsonObject pages;
    private final JsonObject images;

    private Inbox(JsonObject seed) {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("notifications").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement n : e.getValue().getAsJsonArray()) {
                JsonObject item = n.getAsJsonObject().deepCopy();
                item.addProperty("timestamp", String.valueOf(now - item.remove("minutes_ago").getAsLong() * 60_000L));
                list.add(item);
            }
            list.sort((a, b) -> Long.compare(Long.parseLong(b.get("timestamp").getAsString()), Long.parseLong(a.get("timestamp").getAsString())));
            notifications.put(e.getKey(), list); // newest first
        }
        countries = seed.getAsJsonArray("roaming_countries");
        pages = seed.getAsJsonObject("pages");
        images = seed.getAsJsonObject("images");
    }

    /** The inbox state of this server, for a test's own checks and pushes. */
    public static Inbox of(StubServer s) { return BY_SERVER.get(s); }

    /** How many of this subscriber's notifications the server holds unread. */
    public int unread(String userId) {
        synchronized (this) {
            return (int) notifications.getOrDefault(userId, List.of()).stream().filter(n -> !n.get("read_flag").getAsBoolean()).count();
        }
    }

    /** A new notification in the subscriber's history (as a push sends it); the push message the platform delivers. */
    public Map<String, String> notify(String userId, String title, String text, String link) {
        JsonObject message = new JsonObject();
        message.addProperty("title", title);
        message.addProperty("text", text);
        message.addProperty("mime_type", "text");
        if (link != null) message.addProperty("link", link);
        JsonObject item = new JsonObject();
        String id = "n-" + System.nanoTime();
        item.addProperty("notification_id", id);
        item.addProperty("event_id", "ev-push");
        item.addProperty("activity_id", "act-" + id);
        item.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        item.addProperty("read_flag", false);
        item.add("push_message", message);
        synchronized (this) { notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, item); }
        Map<String, String> data = new java.util.LinkedHashMap<>();
        data.put("notification_id", id);
        data.put("title", title);
        data.put("text", text);
        data.put("mime_type", "text");
        if (link != null) data.put("link", link);
        return data;
    }

    /** A small web page: its title as heading and its body, as the app's web view shows it. */
    private static StubServer.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
        return new StubServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static void register(StubServer s) throws java.io.IOException {
        Inbox inbox = new Inbox(s.read("seed_inbox.json"));
        BY_SERVER.put(s, inbox);

        s.route("GET", "(?:.*/)?notification/history", r -> {
            String userId = r.user().get("user_id").getAsString();
            JsonArray history = new JsonArray();
            synchronized (inbox) {
                for (JsonObject n : inbox.notifications.getOrDefault(userId, List.of())) {
                    JsonObject item = n.deepCopy();
                    // an image the stand-in serves itself: its address on this server
                    if (item.has("media_path")) {
                        item.getAsJsonObject("push_message").addProperty("media-url", s.url(item.remove("media_path").getAsString()));
                    }
                    history.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("unread_count", inbox.unread(userId));
            result.add("history", history);
            // the history is answered as it is, without the envelope (the app reads it so)
            return new StubServer.Page(result);
        });
        s.route("PUT", "(?:.*/)?notification/history/push", r -> {
            String userId = r.user().get("user_id").getAsString();
            synchronized (inbox) {
                for (JsonObject n : inbox.notifications.getOrDefault(userId, List.of())) n.addProperty("read_flag", true);
            }
            return null;
        });

        s.route("GET", "(?:.*/)?telco_settings/settings/rates/countries", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonElement c : inbox.countries) {
                JsonObject country = new JsonObject();
                for (String key : new String[] {"code", "country_name", "top_country"}) country.add(key, c.getAsJsonObject().get(key));
                list.add(country);
            }
            return list;
        });
        // The web pages the app opens in its web view, and the images its notifications show.
        s.route("GET", "(?:.*/)?web/images/([^/]+)\\.png", r -> {
            JsonElement colour = inbox.images.get(r.match.group(1));
            if (colour == null) throw new StubServer.Failure(404, 404102, "ERROR_NOT_FOUND", "No such image");
            BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(Color.decode(colour.getAsString()));
            g.fillRect(0, 0, 90, 160);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return new StubServer.Raw("image/png", png.toByteArray());
        });
        s.route("GET", "(?:.*/)?web/([^/]+)", r -> {
            JsonObject page = inbox.pages.has(r.match.group(1)) ? inbox.pages.getAsJsonObject(r.match.group(1)) : null;
            if (page == null) throw new StubServer.Failure(404, 404103, "ERROR_NOT_FOUND", "No such page");
            return html(page.get("title").getAsString(), page.get("body").getAsString());
        });

        // The rates of one country (query country, the name the country list shows): a quilt page, one line a service.
        s.route("GET", "(?:.*/)?quilt/page/roaming-rates", r -> {
            r.user();
            String name = r.query.get("country");
            JsonObject country = null;
            for (JsonElement c : inbox.countries) {
                if (c.getAsJsonObject().get("country_name").getAsString().equals(name)) country = c.getAsJsonObject();
            }
            if (country == null) throw new StubServer.Failure(404, 404101, "ERROR_COUNTRY_NOT_FOUND", "No roaming rates for " + name);
            JsonArray components = new JsonArray();
            for (Map.Entry<String, JsonElement> rate : country.getAsJsonObject("rates").entrySet()) {
                JsonObject data = new JsonObject();
                data.addProperty("title", s.strings.has("roaming_rate_" + rate.getKey()) ? s.strings.get("roaming_rate_" + rate.getKey()).getAsString() : rate.getKey());
                data.addProperty("subtitle", rate.getValue().getAsString());
                JsonObject tile = new JsonObject();
                tile.addProperty("type", "tile-text");
                tile.add("data", data);
                components.add(tile);
            }
            JsonObject header = new JsonObject();
            header.addProperty("title", name + " (" + country.get("code").getAsString() + ")");
            JsonObject section = new JsonObject();
            section.addProperty("type", "list-card");
            section.add("header", header);
            section.add("components", components);
            return StubServer.quiltPage(section);
        });
    }
}
