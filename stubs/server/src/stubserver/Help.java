// Stand-in backend (not the real service), part of StubServer: help and support: help content, help-center categories, sections, articles, search, contact, tickets and uploads.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Help {
    private final StubServer s;
    private final JsonObject seed;
    /** user_id -> the support tickets the subscriber sent, oldest first. */
    private final Map<String, List<JsonObject>> tickets = new ConcurrentHashMap<>();
    /** upload token -> the uploaded attachment (file name, size, owner). */
    private final Map<String, JsonObject> uploads = new ConcurrentHashMap<>();

    private Help(StubServer s, JsonObject seed) { this.s = s; this.seed = seed; }

    static void register(StubServer s) throws java.io.IOException {
        Help help = new Help(s, s.read("seed_help.json"));
        s.helpDesk = help;
        help.routes();
    }

    private void routes() {
        // The help tab's content (sent as is, like a quilt page): top FAQs, featured topics, contact-us and other rows.
        s.route("POST", "(?:.*/)?help/content", r -> new StubServer.Page(helpContent(r.user())));
        s.route("POST", "(?:.*/)?help/contact-us", r -> {
            r.user();
            JsonObject c = seed.getAsJsonObject("contact_us");
            JsonObject page = new JsonObject();
            page.add("headerTitle", c.get("headerTitle"));
            JsonObject footer = new JsonObject();
            footer.add("title", c.get("footer"));
            page.add("footerLabel", footer);
            JsonArray items = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("itemId", i.get("itemId"));
                item.add("title", i.get("title"));
                item.add("subtitle", i.get("subtitle"));
                // Live chat is the chat service's (action type zendesk); the other ways open a screen of the app.
                item.add("action", i.has("chat") ? chat() : deeplink(i.get("subtitle").getAsString(), "circles://" + i.get("link").getAsString()));
                items.add(item);
            }
            page.add("otherItems", items);
            return new StubServer.Page(page);
        });
        s.route("GET", "(?:.*/)?help/tickets", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : tickets.getOrDefault(r.user().get("user_id").getAsString(), List.of())) list.add(t);
            return list;
        });
        s.route("POST", "(?:.*/)?help/tickets", r -> createTicket(r));
        s.route("GET", "(?:.*/)?quilt/settings/zendesk-email-aggregation", r -> {
            JsonObject user = r.user();
            String base = "https://localhost:" + s.port();
            JsonObject payload = new JsonObject();
            payload.add("inquiries", seed.get("inquiries"));
            payload.add("items", seed.get("inquiries"));
            payload.addProperty("userEmail", user.get("email").getAsString());
            payload.addProperty("baseUrl", base);
            payload.addProperty("zendeskUrl", base);
            payload.addProperty("bearerToken", uploadKey(user));
            JsonObject result = new JsonObject();
            result.add("payload", payload);
            return result;
        });

        // Help center (the Zendesk web API's shape): categories, sections, paged articles, one article, search.
        s.route("GET", "api/v2/help_center/[^/]+/categories\\.json", r -> {
            JsonObject page = new JsonObject();
            page.add("categories", seed.get("categories"));
            return new StubServer.Page(page);
        });
        s.route("GET", "api/v2/help_center/[^/]+/sections\\.json", r -> {
            JsonObject page = new JsonObject();
            page.add("sections", seed.get("sections"));
            return new StubServer.Page(page);
        });
        // Only articles, page, per_page and page_count are returned. The Zendesk Help Center API's
        // list also carries count, next_page and previous_page. per_page has no upper limit here,
        // whereas Zendesk caps it at 100.
        s.route("GET", "api/v2/help_center/[^/]+/articles\\.json", r -> {
            JsonArray all = seed.getAsJsonArray("articles");
            int perPage = Math.max(1, Integer.parseInt(r.query.getOrDefault("per_page", "30")));
            int pageNo = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
            JsonArray slice = new JsonArray();
            for (int i = (pageNo - 1) * perPage; i < Math.min(all.size(), pageNo * perPage); i++) slice.add(all.get(i));
            JsonObject page = new JsonObject();
            page.add("articles", slice);
            page.addProperty("page", pageNo);
            page.addProperty("per_page", perPage);
            page.addProperty("page_count", Math.max(1, (all.size() + perPage - 1) / perPage));
            return new StubServer.Page(page);
        });
        s.route("GET", "api/v2/help_center/(?:[^/]+/)?articles/([0-9]+)\\.json", r -> {
            JsonObject article = article(Long.parseLong(r.match.group(1)));
            if (article == null) throw new StubServer.Failure(404, 404100, "ERROR_ARTICLE_NOT_FOUND", "No such article");
            JsonObject page = new JsonObject();
            page.add("article", article);
            return new StubServer.Page(page);
        });
        // All hits come back in one unpaged list with just results and count. Zendesk's article
        // search answer is paged, with page, per_page, page_count, next_page and previous_page.
        s.route("GET", "api/v2/help_center/(?:[^/]+/)?articles/search\\.json", r -> {
            String query = r.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            JsonArray hits = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                String text = (a.get("name").getAsString() + " " + a.get("body").getAsString()).toLowerCase(Locale.ROOT);
                if (!query.isEmpty() && text.contains(query)) {
                    JsonObject hit = a.deepCopy();
                    hit.add("title", a.get("name"));
                    hits.add(hit);
                }
            }
            JsonObject page = new JsonObject();
            page.add("results", hits);
            page.addProperty("count", hits.size());
            return new StubServer.Page(page);
        });

        // Attachments for email tickets: uploaded with the form's key, kept until sent with a ticket or deleted.
        s.route("POST", "api/v2/uploads\\.json", r -> {
            JsonObject user = ownerOfKey(r.header("Authorization"));
            long size = Long.parseLong(firstNonNull(r.header("Content-Length"), "0"));
            if (size > seed.get("max_upload_bytes").getAsLong()) {
                throw new StubServer.Failure(413, 413000, "ERROR_FILE_TOO_LARGE", "The attachment is too large");
            }
            String name = r.query.getOrDefault("filename", "attachment");
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject upload = new JsonObject();
            upload.addProperty("file_name", name);
            upload.addProperty("size", size);
            upload.addProperty("user_id", user.get("user_id").getAsString());
            uploads.put(token, upload);
            JsonObject attachment = new JsonObject();
            attachment.addProperty("file_name", name);
            attachment.addProperty("size", size);
            JsonArray attachments = new JsonArray();
            attachments.add(attachment);
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            body.add("attachments", attachments);
            JsonObject page = new JsonObject();
            page.add("upload", body);
            return new StubServer.Page(page);
        });
        s.route("DELETE", "api/v2/uploads/([^/]+)", r -> {
            JsonObject upload = uploads.get(r.match.group(1));
            if (upload == null) throw new StubServer.Failure(404, 404101, "ERROR_UPLOAD_NOT_FOUND", "No such upload");
            // Only its owner deletes an upload: the form names them by their email address.
            JsonObject owner = s.users.get(upload.get("user_id").getAsString());
            if (!("Basic " + owner.get("email").getAsString()).equals(r.header("Authorization"))) {
                throw new StubServer.Failure(403, 403100, "ERROR_FORBIDDEN", "Not the owner of this upload");
            }
            uploads.remove(r.match.group(1));
            return new StubServer.Raw("application/json", new byte[0]);
        });
    }

    private JsonObject helpContent(JsonObject user) {
        JsonObject h = seed.getAsJsonObject("help");
        JsonObject top = new JsonObject();
        top.add("headerTitle", h.getAsJsonObject("top_faqs").get("headerTitle"));
        JsonArray topItems = new JsonArray();
        for (JsonElement id : h.getAsJsonObject("top_faqs").getAsJsonArray("article_ids")) {
            JsonObject a = article(id.getAsLong());
            JsonObject item = new JsonObject();
            item.add("title", a.get("name"));
            item.add("action", article(a));
            topItems.add(item);
        }
        top.add("items", topItems);

        JsonObject faq = new JsonObject();
        faq.add("headerTitle", h.get("featured_header"));
        JsonArray featured = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("featured")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("title", f.get("title"));
            item.addProperty("imageUrl", "");
            item.add("action", deeplink(f.get("title").getAsString(), "circles://help/FAQ?category=" + f.get("category_id").getAsLong()));
            featured.add(item);
        }
        faq.add("featured", featured);
        faq.add("showAllTitle", h.get("show_all"));
        JsonObject c = h.getAsJsonObject("contact_us");
        JsonObject contact = new JsonObject();
        contact.add("title", c.get("title"));
        contact.add("subtitle", c.get("subtitle"));
        contact.add("action", deeplink(c.get("subtitle").getAsString(), "circles://" + c.get("link").getAsString()));
        faq.add("contactUs", contact);

        JsonArray others = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("other_items")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("itemId", o.get("itemId"));
            item.add("title", o.get("title"));
            item.add("subtitle", o.get("subtitle"));
            item.add("action", deeplink(o.get("title").getAsString(), "circles://" + o.get("link").getAsString()));
            others.add(item);
        }

        // The support label names the subscriber's tier by how many lines they hold.
        JsonObject customer = new JsonObject();
        int lines = user.getAsJsonArray("lines").size();
        customer.addProperty("highValue", lines > 1);
        customer.addProperty("zendeskLabel", lines > 1 ? "multi_line" : "single_line");
        JsonObject meta = new JsonObject();
        meta.add("customerDetail", customer);

        JsonObject page = new JsonObject();
        page.addProperty("code", 0);
        page.add("topFaqs", top);
        page.add("faqItems", faq);
        page.add("otherItems", others);
        page.add("meta", meta);
        return page;
    }

    private Object createTicket(StubServer.Request r) {
        JsonObject user = r.user();
        JsonObject meta = r.body == null || !r.body.has("meta") ? null : r.body.getAsJsonObject("meta");
        String subject = meta == null ? null : str(meta, "subject");
        String description = meta == null ? null : str(meta, "description");
        if (subject == null || subject.isBlank() || description == null || description.isBlank()) {
            throw new StubServer.Failure(400, 400100, "ERROR_INVALID_TICKET", "A ticket needs a subject and a description");
        }
        JsonArray attachments = new JsonArray();
        if (meta.has("attachments")) {
            for (JsonElement e : meta.getAsJsonArray("attachments")) {
                JsonObject upload = uploads.get(e.getAsString());
                if (upload == null || !upload.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                    throw new StubServer.Failure(400, 400101, "ERROR_INVALID_ATTACHMENT", "Unknown attachment " + e.getAsString());
                }
                uploads.remove(e.getAsString());
                attachments.add(upload.get("file_name"));
            }
        }
        List<JsonObject> mine = tickets.computeIfAbsent(user.get("user_id").getAsString(), k -> new CopyOnWriteArrayList<>());
        String now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", String.valueOf(5000 + ticketCount() + 1));
        ticket.addProperty("subject", subject);
        ticket.addProperty("description", description);
        ticket.addProperty("inquiry_type", meta.has("inquiry_type") && !meta.get("inquiry_type").isJsonNull() ? meta.get("inquiry_type").getAsString() : "");
        ticket.add("tags", meta.has("tags") ? meta.get("tags") : new JsonArray());
        ticket.add("attachments", attachments);
        ticket.addProperty("status", "open");
        ticket.addProperty("created_at", now);
        ticket.addProperty("updated_at", now);
        mine.add(ticket);
        StubServer.log("ticket " + ticket.get("id").getAsString() + " from " + user.get("user_id").getAsString() + ": " + subject + " " + attachments);
        JsonObject result = new JsonObject();
        result.add("ticketId", ticket.get("id"));
        return result;
    }

    /** Whether an uploaded attachment is still kept (not yet sent with a ticket nor deleted). */
    public boolean uploadKept(String fileName) {
        for (JsonObject u : uploads.values()) if (u.get("file_name").getAsString().equals(fileName)) return true;
        return false;
    }

    /** The tickets a subscriber has sent, as the server keeps them (subject, description, inquiry_type, tags, attachments, status). */
    public List<JsonObject> ticketsOf(String userId) { return new ArrayList<>(tickets.getOrDefault(userId, List.of())); }

    private int ticketCount() {
        int n = 0;
        for (List<JsonObject> l : tickets.values()) n += l.size();
        return n;
    }

    /** The key the email form gets for its uploads: names the subscriber, as an HMAC'd session would. */
    private String uploadKey(JsonObject user) {
        return java.util.Base64.getEncoder().encodeToString((user.get("user_id").getAsString() + ":" + user.get("email").getAsString()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private JsonObject ownerOfKey(String authorization) {
        String key = authorization == null ? "" : authorization.replaceFirst("^Basic ", "").trim();
        for (JsonObject user : s.users.values()) if (uploadKey(user).equals(key)) return user;
        throw new StubServer.Failure(401, 401100, "ERROR_UNAUTHORIZED", "Upload key is not valid");
    }

    private JsonObject article(long id) {
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A help-center action (type zendesk) that opens the article. */
    private static JsonObject article(JsonObject a) {
        JsonObject zendesk = new JsonObject();
        zendesk.addProperty("type", "article");
        zendesk.addProperty("articleId", String.valueOf(a.get("id").getAsLong()));
        zendesk.add("title", a.get("name"));
        return StubServer.action("zendesk", "zendesk", zendesk);
    }

    private static JsonObject chat() {
        return StubServer.action("zendesk", "zendesk", new JsonObject());
    }

    private static JsonObject deeplink(String title, String link) {
        JsonObject dl = new JsonObject();
        dl.addProperty("title", title);
        dl.addProperty("link", link);
        return StubServer.action("deeplink", "deeplink", dl);
    }

    private static String str(JsonObject o, String key) { return SignIn.str(o, key); }

    private static String firstNonNull(String a, String b) { return a != null ? a : b; }
}
