// Stand-in backend (not the real service), part of StubServer: bills, call records and tax certificates.
// Every answer is computed from the request and the subscriber's state kept here, seeded from seed_bills.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class Bills {
    private static final Map<StubServer, Bills> BY_SERVER = new WeakHashMap<>();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);

    private final StubServer s;
    private final JsonObject seed;
    private final JsonObject currency;
    private JsonObject accounts;   // user_id -> bills account (bills, card, flags, tax years, call records)
    private final List<JsonObject> emails = new ArrayList<>();   // every email the stand-in was asked to send

    private Bills(StubServer s, JsonObject seed) {
        this.s = s;
        this.seed = seed;
        this.currency = seed.getAsJsonObject("currency");
        reset();
    }

    /** Back to the seeded accounts, with no email sent (a tester's fresh backend). */
    public synchronized void reset() {
        accounts = seed.getAsJsonObject("accounts").deepCopy();
        emails.clear();
        // Call records are seeded as days before today (UTC) at a time of day; each gets its instant here.
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (Map.Entry<String, JsonElement> e : accounts.entrySet()) {
            for (JsonElement c : e.getValue().getAsJsonObject().getAsJsonArray("call_records")) {
                JsonObject record = c.getAsJsonObject();
                record.addProperty("start", today.minusDays(record.get("days_ago").getAsLong())
                        .atTime(java.time.LocalTime.parse(record.get("time").getAsString())).toInstant(ZoneOffset.UTC).toString());
            }
        }
    }

    /** This server's bills state, for tests (as a tester acts on the backend). */
    public static synchronized Bills of(StubServer server) { return BY_SERVER.get(server); }

    /** The backend took a payment for this bill (only a test's own call does this; the stand-in never takes one). */
    public synchronized void markPaid(String userId, String billId) {
        JsonObject bill = bill(account(userId), billId);
        bill.addProperty("paid", num(bill, "amount"));
    }

    /** Settles the account's credit-cap outstanding amount (a test's own call). */
    public synchronized void settleCreditCap(String userId) {
        account(userId).getAsJsonObject("credit_cap").addProperty("outstanding", 0);
    }

    /** A tester's usage on the backend: the account's usage has reached its credit cap with this amount outstanding. */
    public synchronized void reachCreditCap(String userId, double outstanding) {
        account(userId).getAsJsonObject("credit_cap").addProperty("outstanding", outstanding);
    }

    /**
     * The payment popup action that the dashboard shows for this account (a tile's action): the outstanding past bills,
     * else the credit-cap amount; null when nothing is due. Its texts are placeholders ({{key:...}}) the app fills in.
     */
    public synchronized JsonObject paymentPopup(String userId) {
        JsonObject acc = account(userId);
        JsonArray ids = new JsonArray();
        double due = 0;
        for (JsonElement e : acc.getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            if (!(bill.has("current") && bill.get("current").getAsBoolean()) && unpaid(bill) > 0) {
                ids.add(str(bill, "id"));
                due += unpaid(bill);
            }
        }
        JsonObject popup = new JsonObject();
        if (ids.size() > 0) {
            popup.addProperty("popupAction", "outstanding");
            popup.addProperty("title", "{{key:bills_outstanding_popup_title}}");
            popup.addProperty("price", currency.get("display_code").getAsString() + " " + String.format(Locale.ENGLISH, "%.2f", due));
            popup.addProperty("popup_description", "{{key:bills_outstanding_popup_description}}");
            popup.addProperty("popup_footer", "{{key:bills_current_disclaimer}}");
            popup.add("payment_ids", ids);
        } else if (num(acc.getAsJsonObject("credit_cap"), "outstanding") > 0) {
            popup.addProperty("popupAction", "credit_cap");
            popup.addProperty("title", "{{key:bills_credit_cap_title}}");
            popup.addProperty("price", currency.get("display_code").getAsString() + " "
                    + String.format(Locale.ENGLISH, "%.2f", num(acc.getAsJsonObject("credit_cap"), "outstanding")));
            popup.addProperty("popup_description", "{{key:bills_credit_cap_info}}");
            popup.addProperty("popup_footer", "{{key:bills_current_disclaimer}}");
        } else {
            return null;
        }
        JsonObject button = new JsonObject();
        button.addProperty("title", "{{key:pay_now}}");
        popup.add("popup_button", button);
        return StubServer.action("payment_popup", "payment_popup", popup);
    }

    public synchronized boolean autoDebit(String userId) { return account(userId).get("auto_debit").getAsBoolean(); }

    public synchronized boolean auService(String userId) { return account(userId).get("au_service").getAsBoolean(); }

    public synchronized int paymentAttempts(String userId) {
        JsonElement e = account(userId).get("payment_attempts");
        return e == null ? 0 : e.getAsInt();
    }

    /** What the stand-in was asked to email, in order: {user_id, kind: bill|tax|cdr, ...}. */
    public synchronized List<JsonObject> emails() { return new ArrayList<>(emails); }

    static void register(StubServer s) throws java.io.IOException {
        Bills b = new Bills(s, s.read("seed_bills.json"));
        synchronized (Bills.class) { BY_SERVER.put(s, b); }

        s.route("GET", "(?:.*/)?bills/timeline", r -> b.timeline(r));
        s.route("GET", "(?:.*/)?bills/summary", r -> b.summary(r));
        s.route("POST", "(?:.*/)?bills/payment", r -> b.pay(r));
        s.route("GET", "(?:.*/)?bills/([^/]+)/pdf", r -> b.billPdf(r));
        s.route("POST", "(?:.*/)?bills/email", r -> b.emailBill(r));
        s.route("PUT", "(?:.*/)?bills/auto_debit", r -> b.autoDebit(r));
        s.route("POST", "(?:.*/)?bills/au_service/toggle", r -> b.toggleAuService(r));
        s.route("GET", "(?:.*/)?bills/cvs", r -> b.cvs(r));
        s.route("GET", "(?:.*/)?bills/pages/([a-z-]+)", r -> b.page(r));
        s.route("GET", "(?:.*/)?tax/certificates", r -> b.taxList(r));
        s.route("POST", "(?:.*/)?tax/certificates/([^/]+)/email", r -> b.taxEmail(r));
        s.route("GET", "(?:.*/)?tax/certificates/([^/]+)/pdf", r -> b.taxPdf(r));
        s.route("GET", "(?:.*/)?cdr/config", r -> b.cdrConfig(r));
        s.route("GET", "(?:.*/)?cdr/records", r -> b.cdrRecords(r));
        s.route("POST", "(?:.*/)?cdr/external/request", r -> b.cdrEmail(r));
    }

    // ---- state helpers ----

    private JsonObject account(String userId) {
        JsonObject a = accounts.getAsJsonObject(userId);
        if (a == null) throw new StubServer.Failure(404, 404100, "ERROR_ACCOUNT_NOT_FOUND", "No bills account");
        return a;
    }

    private JsonObject account(StubServer.Request r) { return account(r.user().get("user_id").getAsString()); }

    private static String userId(StubServer.Request r) { return r.user().get("user_id").getAsString(); }

    private static JsonObject bill(JsonObject account, String billId) {
        for (JsonElement e : account.getAsJsonArray("bills")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(billId)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure(404, 404101, "ERROR_BILL_NOT_FOUND", "No such bill: " + billId);
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String str(JsonObject o, String key) { return SignIn.str(o, key); }

    private static double unpaid(JsonObject bill) { return Math.max(0, num(bill, "amount") - num(bill, "paid")); }

    private String t(String key) {
        JsonElement e = s.strings.get(key);
        return e == null ? key : e.getAsString();
    }

    private JsonObject money(double value) {
        JsonObject m = new JsonObject();
        m.addProperty("type", currency.get("type").getAsString());
        m.addProperty("value", Math.round(value * 100) / 100.0);
        m.addProperty("display_code", currency.get("display_code").getAsString());
        return m;
    }

    /** The old account-summary price shape (PriceModel's fields). */
    private JsonObject price(double value) {
        JsonObject p = new JsonObject();
        p.addProperty("mPrefix", currency.get("display_code").getAsString());
        p.addProperty("mValue", Math.round(value * 100) / 100.0);
        p.addProperty("mPostfix", "");
        p.addProperty("mDiscount", 0);
        return p;
    }

    private static String day(String isoDate) { return LocalDate.parse(isoDate).format(DAY); }

    private static long epochMillis(String isoDate) {
        return LocalDate.parse(isoDate).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private JsonObject popup(String title, String description) {
        JsonObject quit = StubServer.action("quit", null, null);
        JsonObject button = new JsonObject();
        button.addProperty("title", t("okay"));
        button.add("action", quit);
        JsonObject popup = new JsonObject();
        popup.addProperty("title", title);
        popup.addProperty("description", description);
        popup.add("button", button);
        return StubServer.action("popup", "popup", popup);
    }

    /** A web page of this stand-in, opened in the app's web view; the page's own link back closes it. */
    private JsonObject webPage(StubServer.Request r, String page) {
        String base = "https://" + r.header("Host") + "/bills/pages/";
        JsonObject web = new JsonObject();
        web.addProperty("url", base + page);
        web.addProperty("exit_url", base + "done");
        web.addProperty("needs_xauth", true);
        return StubServer.action("web_view", "web_view", web);
    }

    private JsonObject titled(String title, JsonObject action) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        if (action != null) o.add("action", action);
        return o;
    }

    // ---- bills ----

    private JsonObject billJson(JsonObject bill) {
        boolean paid = unpaid(bill) <= 0;
        JsonObject o = new JsonObject();
        o.addProperty("billId", str(bill, "id"));
        o.addProperty("title", str(bill, "title"));
        o.addProperty("subtitle", paid ? t("bills_paid") : String.format(t("bills_due_on"), day(str(bill, "due"))));
        o.addProperty("subtitle_suffix", paid ? "" : t("bills_unpaid_suffix"));
        o.add("total", money(num(bill, "amount")));
        o.addProperty("time", String.valueOf(epochMillis(str(bill, "to"))));
        o.addProperty("type", paid ? "PAID" : "OUTSTANDING");
        return o;
    }

    private synchronized Object timeline(StubServer.Request r) {
        JsonObject user = r.user();
        JsonObject acc = account(user.get("user_id").getAsString());
        JsonObject line = r.line();
        JsonObject current = null;
        List<JsonObject> past = new ArrayList<>();
        for (JsonElement e : acc.getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            if (bill.has("current") && bill.get("current").getAsBoolean()) current = bill; else past.add(bill);
        }
        JsonObject result = new JsonObject();
        String card = str(acc, "card");

        if (!"Active".equalsIgnoreCase(str(line, "status"))) {
            JsonObject suspension = new JsonObject();
            suspension.addProperty("title", t("bills_suspension_title"));
            suspension.addProperty("subTitle", String.format(t("bills_suspension_message"), str(line, "phone_no")));
            result.add("suspension", suspension);
        }
        if (acc.has("last_payment_failed") && acc.get("last_payment_failed").getAsBoolean()) {
            JsonObject banner = new JsonObject();
            banner.addProperty("title", t("bills_banner_payment_failed"));
            banner.add("button", titled(t("bills_banner_contact"), webPage(r, "payment-help")));
            result.add("banner", banner);
        }

        double outstanding = 0;
        int outstandingCount = 0;
        for (JsonObject bill : past) {
            if (unpaid(bill) > 0) { outstanding += unpaid(bill); outstandingCount++; }
        }
        if (outstandingCount > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("bill", currency.get("display_code").getAsString() + " " + String.format(Locale.ENGLISH, "%.2f", outstanding));
            o.addProperty("title", t("bills_outstanding_title"));
            o.addProperty("message", String.format(t("bills_outstanding_message"), outstandingCount));
            o.add("action", popup(t("bills_outstanding_title"), t("bills_outstanding_info")));
            JsonObject button = new JsonObject();
            button.addProperty("title", "pay_now");
            o.add("button", button);
            result.add("outstanding_bill", o);
        }
        JsonObject cap = acc.getAsJsonObject("credit_cap");
        if (cap != null && num(cap, "outstanding") > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("bill", currency.get("display_code").getAsString() + " " + String.format(Locale.ENGLISH, "%.2f", num(cap, "outstanding")));
            o.addProperty("title", t("bills_credit_cap_title"));
            o.addProperty("message", String.format(t("bills_credit_cap_message"),
                    currency.get("display_code").getAsString() + " " + String.format(Locale.ENGLISH, "%.2f", num(cap, "limit"))));
            o.add("action", popup(t("bills_credit_cap_title"), t("bills_credit_cap_info")));
            JsonObject button = new JsonObject();
            button.addProperty("title", "pay_now");
            o.add("button", button);
            result.add("creditcap_bill", o);
        }

        if (current != null) {
            double due = unpaid(current);
            JsonObject cb = new JsonObject();
            cb.add("amount", money(due));
            cb.addProperty("header", t("bills_current_header"));
            JsonArray list = new JsonArray();
            list.add(billJson(current));
            cb.add("bills", list);
            JsonObject footer = new JsonObject();
            footer.addProperty("invoiceId", str(current, "id"));
            footer.addProperty("title", t("bills_pay_current_title"));
            footer.addProperty("description", due > 0
                    ? String.format(t("bills_current_due_html"), day(str(current, "due"))) : t("bills_current_paid"));
            footer.addProperty("disclaimer", t("bills_current_disclaimer"));
            JsonObject options = new JsonObject();
            if (due > 0 && card != null) options.add("credit_card", titled(t("bills_pay_now"), null));
            if (card == null) options.add("add_credit_card", titled(t("bills_add_card"), null));
            if (due > 0) options.add("cvs", titled(t("bills_pay_at_shop"), webPage(r, "cvs")));
            footer.add("payment_options", options);
            cb.add("footer", footer);
            result.add("current_bill", cb);
        }

        // The next bill: the line's plan and its add-ons, due at the renewal date.
        JsonObject upcoming = new JsonObject();
        JsonArray details = new JsonArray();
        double next = Double.parseDouble(str(line, "plan_price"));
        JsonObject plan = new JsonObject();
        plan.addProperty("label", str(line, "plan"));
        plan.add("amount", money(next));
        details.add(plan);
        for (JsonElement e : line.getAsJsonArray("addons")) {
            JsonObject addon = e.getAsJsonObject();
            double price = addon.has("price") ? Double.parseDouble(addon.get("price").getAsString()) : 0;
            next += price;
            JsonObject d = new JsonObject();
            d.addProperty("label", str(addon, "name"));
            d.add("amount", money(price));
            details.add(d);
        }
        upcoming.add("list", details);
        upcoming.addProperty("header", t("bills_upcoming_header"));
        upcoming.addProperty("title", String.format(t("bills_upcoming_title"), day(str(line, "renewal_date"))));
        upcoming.add("total", money(next));
        upcoming.add("disclaimer", titled(t("bills_upcoming_disclaimer"), popup(t("bills_upcoming_header"), t("bills_upcoming_info"))));
        result.add("upcoming_bill", upcoming);

        JsonArray charges = acc.getAsJsonArray("instant_charges");
        if (charges != null && charges.size() > 0) {
            JsonObject ic = new JsonObject();
            JsonArray icList = new JsonArray();
            double total = 0;
            for (JsonElement e : charges) {
                JsonObject c = e.getAsJsonObject();
                total += num(c, "amount");
                JsonObject d = new JsonObject();
                d.addProperty("date", day(str(c, "date")));
                d.addProperty("label", str(c, "label"));
                d.add("paid", money(num(c, "amount")));
                icList.add(d);
            }
            ic.add("list", icList);
            ic.addProperty("header", t("bills_instant_charges_header"));
            ic.add("paid", money(total));
            result.add("instant_charges", ic);
        }

        JsonObject pm = new JsonObject();
        pm.addProperty("header", t("bills_payment_method_header"));
        pm.addProperty("title", card != null ? card : t("bills_no_card"));
        pm.addProperty("action_button_title", card != null ? t("bills_change_card") : t("bills_add_card"));
        if (card != null) {
            JsonObject ad = new JsonObject();
            ad.addProperty("enabled", acc.get("auto_debit").getAsBoolean());
            ad.addProperty("title", t("bills_auto_debit"));
            pm.add("auto_debit", ad);
        }
        result.add("payment_method", pm);

        JsonObject email = new JsonObject();
        email.addProperty("header", t("bills_email_header"));
        email.addProperty("title", user.get("email").getAsString());
        result.add("email", email);

        boolean auOn = acc.get("au_service").getAsBoolean();
        JsonObject au = new JsonObject();
        au.addProperty("header", t("bills_au_header"));
        au.addProperty("title", t("bills_au_title"));
        au.addProperty("is_on", auOn);
        au.add("learn_more", titled(t("bills_au_learn_more"), webPage(r, "au-service")));
        JsonObject body = new JsonObject();
        body.addProperty("enable", !auOn);
        JsonObject toggle = new JsonObject();
        toggle.add("body", body);
        au.add("action", StubServer.action("toggle_carrier_billing", "toggle_carrier_billing", toggle));
        result.add("au_services_status", au);

        JsonObject usage = new JsonObject();
        usage.addProperty("header", t("bills_usage_logs_link"));
        usage.addProperty("title", t("bills_usage_logs_title"));
        result.add("usage_logs", usage);

        if (!past.isEmpty()) {
            JsonObject pb = new JsonObject();
            pb.addProperty("header", t("bills_past_header"));
            JsonArray list = new JsonArray();
            for (JsonObject bill : past) list.add(billJson(bill));
            pb.add("list", list);
            result.add("past_bills", pb);
        }
        return result;
    }

    /** The account summary: every bill as an invoice with its price and paid amount, and the credit cap. */
    private synchronized Object summary(StubServer.Request r) {
        JsonObject acc = account(r);
        JsonArray invoices = new JsonArray();
        for (JsonElement e : acc.getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            JsonObject inv = new JsonObject();
            inv.addProperty("mId", str(bill, "id"));
            inv.addProperty("mLabel", str(bill, "title"));
            inv.add("mPrice", price(num(bill, "amount")));
            inv.add("mPaid", price(num(bill, "paid")));
            inv.add("mPayNowPrice", price(unpaid(bill)));
            inv.addProperty("mView", true);
            inv.addProperty("showPrice", true);
            invoices.add(inv);
        }
        JsonObject result = new JsonObject();
        result.add("previousInvoice", invoices);
        JsonObject cap = acc.getAsJsonObject("credit_cap");
        JsonObject cc = new JsonObject();
        cc.addProperty("paymentRequired", num(cap, "outstanding") > 0);
        cc.add("outstandingAmount", price(num(cap, "outstanding")));
        cc.add("paymentAmount", price(num(cap, "outstanding")));
        cc.add("paidAmount", price(0));
        result.add("creditCap", cc);
        return result;
    }

    /**
     * A bill payment: the named invoices must be this account's and unpaid (or, for the credit cap, an outstanding
     * amount must exist). The stand-in takes no payment: the provider refuses it, and the timeline shows a banner.
     */
    private synchronized Object pay(StubServer.Request r) {
        JsonObject acc = account(r);
        boolean creditCap = r.body != null && r.body.has("creditCap") && !r.body.get("creditCap").isJsonNull()
                && r.body.get("creditCap").getAsBoolean();
        JsonObject result = new JsonObject();
        if (creditCap) {
            if (num(acc.getAsJsonObject("credit_cap"), "outstanding") <= 0) {
                result.addProperty("code", 2);
                result.addProperty("title", t("bill_payment_nothing_due_title"));
                result.addProperty("message", t("bill_payment_nothing_due_message"));
                return result;
            }
        } else {
            JsonArray ids = r.body == null || !r.body.has("invoiceId") || r.body.get("invoiceId").isJsonNull()
                    ? new JsonArray() : r.body.getAsJsonArray("invoiceId");
            boolean anyDue = false;
            for (JsonElement id : ids) anyDue |= unpaid(bill(acc, id.getAsString())) > 0;
            if (!anyDue) {
                result.addProperty("code", 2);
                result.addProperty("title", t("bill_payment_nothing_due_title"));
                result.addProperty("message", t("bill_payment_nothing_due_message"));
                return result;
            }
        }
        acc.addProperty("payment_attempts", paymentAttempts(userId(r)) + 1);
        acc.addProperty("last_payment_failed", true);
        result.addProperty("code", 1);
        result.addProperty("title", t("bill_payment_failed_title"));
        result.addProperty("message", t("bill_payment_failed_message"));
        JsonObject error = new JsonObject();
        error.addProperty("title", t("bill_payment_failed_title"));
        error.addProperty("message", t("bill_payment_failed_message"));
        result.add("error", error);
        return result;
    }

    private synchronized Object billPdf(StubServer.Request r) {
        JsonObject acc = account(r);
        JsonObject bill = bill(acc, r.match.group(1));
        JsonObject user = r.user();
        List<String> lines = new ArrayList<>();
        lines.add("Bill " + str(bill, "id") + " - " + str(bill, "title"));
        lines.add(user.get("first_name").getAsString() + " " + user.get("last_name").getAsString());
        lines.add("Period: " + day(str(bill, "from")) + " - " + day(str(bill, "to")));
        for (JsonElement e : bill.getAsJsonArray("charges")) {
            JsonObject c = e.getAsJsonObject();
            lines.add(str(c, "label") + ": " + String.format(Locale.ENGLISH, "%.2f", num(c, "amount")));
        }
        lines.add("Total: " + currency.get("display_code").getAsString() + " " + String.format(Locale.ENGLISH, "%.2f", num(bill, "amount")));
        lines.add("Paid: " + String.format(Locale.ENGLISH, "%.2f", num(bill, "paid")) + "  Due by " + day(str(bill, "due")));
        JsonObject file = new JsonObject();
        // The PDF is made here from the seeded bill and the user's name, one text line per field
        // or charge, then sent as base64 inside the JSON.
        file.addProperty("file", Base64.getEncoder().encodeToString(pdf(lines)));
        file.addProperty("file_format", "base64");
        file.addProperty("id", str(bill, "id"));
        JsonObject result = new JsonObject();
        result.add("billing_file", file);
        result.addProperty("code", 0);
        return result;
    }

    private synchronized Object emailBill(StubServer.Request r) {
        JsonObject acc = account(r);
        String id = r.str("id");
        JsonObject result = new JsonObject();
        if (id == null || id.isEmpty()) {
            result.addProperty("code", 1);
            return result;
        }
        bill(acc, id);
        JsonObject mail = new JsonObject();
        mail.addProperty("user_id", userId(r));
        mail.addProperty("kind", "bill");
        mail.addProperty("bill", id);
        mail.addProperty("date", r.str("date"));
        mail.addProperty("to", r.user().get("email").getAsString());
        // Nothing is mailed: the request is only appended to emails, and tests read it back
        // through emails().
        emails.add(mail);
        result.addProperty("code", 0);
        return result;
    }

    private synchronized Object autoDebit(StubServer.Request r) {
        JsonObject acc = account(r);
        JsonObject result = new JsonObject();
        if (str(acc, "card") == null) {
            result.addProperty("code", -2);
            result.addProperty("error", "No card on file");
            return result;
        }
        boolean wanted = r.body != null && r.body.has("auto_debit") && r.body.get("auto_debit").getAsBoolean();
        boolean before = acc.get("auto_debit").getAsBoolean();
        acc.addProperty("auto_debit", wanted);
        result.addProperty("code", 0);
        result.addProperty("updated", before != wanted);
        result.addProperty("auto_debit", wanted);
        return result;
    }

    private synchronized Object toggleAuService(StubServer.Request r) {
        JsonObject acc = account(r);
        boolean wanted = r.body != null && r.body.has("enable") ? r.body.get("enable").getAsBoolean()
                : !acc.get("au_service").getAsBoolean();
        acc.addProperty("au_service", wanted);
        return wanted ? popup(t("bills_au_on_title"), t("bills_au_on_message"))
                : popup(t("bills_au_off_title"), t("bills_au_off_message"));
    }

    private synchronized Object cvs(StubServer.Request r) {
        JsonObject acc = account(r);
        StringBuilder html = new StringBuilder("<html><body><h1>").append(t("bills_pay_at_shop")).append("</h1><ul>");
        for (JsonElement e : acc.getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            if (unpaid(bill) > 0) html.append("<li>").append(str(bill, "id")).append(": ")
                    .append(String.format(Locale.ENGLISH, "%.2f", unpaid(bill))).append("</li>");
        }
        JsonObject result = new JsonObject();
        result.addProperty("html", html.append("</ul></body></html>").toString());
        return result;
    }

    private Object page(StubServer.Request r) {
        String page = r.match.group(1);
        String text = t("bills_page_" + page.replace('-', '_'));
        String html = "<html><body><p>" + text + "</p><a href=\"done\">OK</a></body></html>";
        return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- tax certificates ----

    private synchronized Object taxList(StubServer.Request r) {
        JsonArray years = new JsonArray();
        for (JsonElement y : account(r).getAsJsonArray("tax_years")) years.add("TAX-" + y.getAsString());
        JsonObject inner = new JsonObject();
        inner.add("taxInvoice", years);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("result", inner);
        return result;
    }

    private String taxYear(StubServer.Request r) {
        String name = r.match.group(1);
        String year = name.startsWith("TAX-") ? name.substring(4) : name;
        for (JsonElement y : account(r).getAsJsonArray("tax_years")) if (y.getAsString().equals(year)) return year;
        throw new StubServer.Failure(404, 404102, "ERROR_TAX_CERTIFICATE_NOT_FOUND", "No tax certificate for " + name);
    }

    private synchronized Object taxEmail(StubServer.Request r) {
        String year = taxYear(r);
        JsonObject mail = new JsonObject();
        mail.addProperty("user_id", userId(r));
        mail.addProperty("kind", "tax");
        mail.addProperty("year", year);
        mail.addProperty("to", r.user().get("email").getAsString());
        // As with bills, the certificate email is only recorded and never sent.
        emails.add(mail);
        return new JsonObject();
    }

    private synchronized Object taxPdf(StubServer.Request r) {
        String year = taxYear(r);
        JsonObject user = r.user();
        double paid = 0;
        for (JsonElement e : account(r).getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            // Bills count toward a year by the end of their period: a bill whose "to" is
            // 2023-12-31 adds its paid amount to 2023, whatever its start.
            if (str(bill, "to").startsWith(year)) paid += num(bill, "paid");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Tax certificate " + year);
        lines.add(user.get("first_name").getAsString() + " " + user.get("last_name").getAsString() + ", " + user.get("phone_no").getAsString());
        lines.add("Bills paid in " + year + ": " + currency.get("display_code").getAsString() + " " + String.format(Locale.ENGLISH, "%.2f", paid));
        return new StubServer.Raw("application/pdf", pdf(lines));
    }

    // ---- call records ----

    private Object cdrConfig(StubServer.Request r) {
        r.user();
        JsonObject result = new JsonObject();
        JsonArray types = new JsonArray();
        for (String type : new String[] {"voice", "data", "sms", "mms"}) types.add(type);
        result.add("cdr_types", types);
        JsonArray columns = new JsonArray();
        for (String c : new String[] {"starttime", "to", "duration", "cost"}) columns.add(c);
        result.add("cdr_columns", columns);
        return result;
    }

    private static Instant instant(String iso) {
        if (iso == null || iso.isEmpty()) throw new StubServer.Failure(400, 400100, "ERROR_INVALID_RANGE", "start and end are required");
        return Instant.parse(iso);
    }

    private synchronized Object cdrRecords(StubServer.Request r) {
        JsonObject user = r.user();
        JsonObject acc = account(user.get("user_id").getAsString());
        String type = r.query.getOrDefault("cdrtype", "").toLowerCase(Locale.ROOT);
        Instant start = instant(r.query.get("start"));
        Instant end = instant(r.query.get("end"));
        if (end.isBefore(start)) throw new StubServer.Failure(400, 400100, "ERROR_INVALID_RANGE", "end is before start");
        JsonArray list = new JsonArray();
        for (JsonElement e : acc.getAsJsonArray("call_records")) {
            JsonObject c = e.getAsJsonObject();
            Instant at = Instant.parse(str(c, "start"));
            if (!str(c, "type").equals(type) || at.isBefore(start) || at.isAfter(end)) continue;
            JsonObject o = new JsonObject();
            long seconds = (long) num(c, "seconds");
            o.addProperty("starttime", str(c, "start"));
            o.addProperty("endtime", at.plusSeconds(seconds).toString());
            o.addProperty("from", user.get("phone_no").getAsString());
            o.addProperty("to", str(c, "to") == null ? "" : str(c, "to"));
            o.addProperty("duration", c.has("mb") ? String.valueOf((long) num(c, "mb")) : String.valueOf(seconds));
            o.addProperty("unit", c.has("mb") ? "MB" : type.equals("voice") ? "sec" : "msg");
            o.addProperty("cost", String.format(Locale.ENGLISH, "%.2f", num(c, "cost")));
            o.addProperty("usagecategory", str(c, "category"));
            o.addProperty("usagetype", type);
            o.addProperty("roamingcountry", str(c, "country") == null ? "" : str(c, "country"));
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("customer_name", user.get("first_name").getAsString() + " " + user.get("last_name").getAsString());
        result.add("list", list);
        return result;
    }

    private synchronized Object cdrEmail(StubServer.Request r) {
        JsonObject user = r.user();
        String type = r.str("type");
        if (type == null || type.isEmpty()) throw new StubServer.Failure(400, 400101, "ERROR_INVALID_TYPE", "A record type is required");
        long start = r.body.get("start").getAsLong();
        long end = r.body.get("end").getAsLong();
        if (end < start) throw new StubServer.Failure(400, 400100, "ERROR_INVALID_RANGE", "end is before start");
        JsonObject mail = new JsonObject();
        mail.addProperty("user_id", user.get("user_id").getAsString());
        mail.addProperty("kind", "cdr");
        mail.addProperty("type", type);
        mail.addProperty("start", start);
        mail.addProperty("end", end);
        mail.addProperty("to", user.get("email").getAsString());
        // The range is recorded as given, in the body's own numbers; no call records are mailed.
        emails.add(mail);
        return new JsonObject();
    }

    // ---- a small real PDF: one page, one line of Helvetica text each ----

    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // The PDF cross-reference table needs byte offsets, and ISO-8859-1 gives one byte per
            // character, so these lengths match the bytes returned at the end.
            offsets[i] = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
