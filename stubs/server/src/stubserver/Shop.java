// Stand-in backend (not the real service), part of StubServer: add-ons and plans, orders and payments (always unpaid unless a test marks them paid), subscriptions, roaming rates.
// Every answer is computed from the request and the subscriber's state kept in StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Shop {
    /** The running server's shop state (the last one registered), for a test's own calls. */
    static volatile Shop current;

    final StubServer s;
    final JsonObject seed;
    /** service_instance_no -> the line's plan subscription {subscription_id, auto_renew}. */
    final Map<String, JsonObject> planSubscriptions = new ConcurrentHashMap<>();
    /** orderReference -> order {order_ref, user_id, sin, sku, amount, auto_renew, state}. */
    final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** core_transaction_id -> payment {transaction_id, order_ref, amount, status, polls}. */
    final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger sequence = new java.util.concurrent.atomic.AtomicInteger(5000);

    /** Per line or subscriber (keys as in seed_shop.json): OTT subscriptions, pending plan switch and termination, saved and deactivated cards. */
    final Map<String, JsonArray> ott = new ConcurrentHashMap<>();
    final Map<String, JsonObject> planSwitches = new ConcurrentHashMap<>();
    final Map<String, JsonObject> terminations = new ConcurrentHashMap<>();
    final Map<String, JsonArray> savedCards = new ConcurrentHashMap<>();
    final Map<String, JsonArray> deactivatedCards = new ConcurrentHashMap<>();
    /** service_instance_no -> the line's free top-ups [{id, topup}], each used once. */
    final Map<String, JsonArray> freeTopups = new ConcurrentHashMap<>();

    private Shop(StubServer s) throws Exception {
        this.s = s;
        this.seed = s.read("seed_shop.json");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("ott_subscriptions").entrySet()) ott.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pending_plan_switch").entrySet()) planSwitches.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pending_termination").entrySet()) terminations.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("saved_cards").entrySet()) savedCards.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("deactivated_cards").entrySet()) deactivatedCards.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        seedFreeTopups();
        // The add-ons some lines already have.
        for (JsonObject user : s.users.values()) {
            for (JsonElement l : user.getAsJsonArray("lines")) {
                JsonArray have = seed.getAsJsonObject("line_addons").getAsJsonArray(str(l.getAsJsonObject(), "service_instance_no"));
                if (have != null) l.getAsJsonObject().getAsJsonArray("addons").addAll(have.deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("plan_subscriptions").entrySet()) {
            planSubscriptions.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        }
    }

    static void register(StubServer s) {
        Shop shop;
        try {
            shop = new Shop(s);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        current = shop;
        shop.routes();
        shop.shopRoutes();
        shop.topupRoutes();
    }

    /** Whether the line's plan renews by itself (the plan usage sheet's auto-renew switch). */
    public static boolean autoRenews(String serviceInstanceNo) {
        return current.planSubscriptions.get(serviceInstanceNo).get("auto_renew").getAsBoolean();
    }

    private void routes() {
        // P1: the plan usage sheet: the line's plan, its allowances and the auto-renew switch (a cut-off action).
        s.route("GET", "(?:.*/)?quilt/page/user-plan-details", r -> {
            JsonObject line = r.line();
            JsonObject sub = planSubscriptions.get(str(line, "service_instance_no"));
            JsonArray tiles = new JsonArray();
            tiles.add(button(text(autoRenew(sub) ? "plan_auto_renew_turn_off" : "plan_auto_renew_turn_on"), cutOffAction(line, sub)));
            JsonObject header = new JsonObject();
            header.addProperty("title", str(line, "plan"));
            header.addProperty("subtitle", allowance(line, "data_used_mb", "data_total_mb", "MB") + " · "
                    + text(autoRenew(sub) ? "plan_auto_renew_on" : "plan_auto_renew_off"));
            String sin = str(line, "service_instance_no");
            JsonObject planSwitch = planSwitches.get(sin);
            if (planSwitch != null) {
                JsonObject body = new JsonObject();
                body.addProperty("order_ref", str(planSwitch, "order_ref"));
                JsonObject cancel = new JsonObject();
                cancel.add("body", body);
                JsonObject data = new JsonObject();
                data.add("action_cancel_plan_switch", cancel);
                tiles.add(button(text("plan_switch_pending").replace("%s", str(planSwitch, "to_plan")).replace("$s", str(planSwitch, "effective")), null));
                tiles.add(button(text("plan_switch_cancel"), action("action_cancel_plan_switch", data)));
            }
            JsonObject termination = terminations.get(sin);
            if (termination != null) {
                JsonObject cancel = new JsonObject();
                cancel.addProperty("accountNumber", str(termination, "account_number"));
                cancel.addProperty("effective", str(termination, "effective"));
                JsonObject data = new JsonObject();
                data.add("action_cancel_pending_termination", cancel);
                tiles.add(button(text("termination_pending").replace("$s", str(termination, "effective")), null));
                tiles.add(button(text("termination_cancel"), action("action_cancel_pending_termination", data)));
            }
            JsonArray ottTiles = new JsonArray();
            for (JsonElement e : ott.getOrDefault(sin, new JsonArray())) {
                JsonObject o = e.getAsJsonObject();
                boolean on = o.get("activated").getAsBoolean();
                JsonObject params = new JsonObject();
                params.addProperty("sub_id", str(o, "subscription_id"));
                params.addProperty("prod_id", str(o, "product_id"));
                JsonObject open = new JsonObject();
                open.addProperty("page_id", "product-details");
                open.addProperty("page_title", str(o, "name"));
                open.addProperty("isActivated", on);
                open.add("params", params);
                JsonObject data = new JsonObject();
                data.add("ott_subscription_action", open);
                ottTiles.add(button(str(o, "name") + " · " + text(on ? "ott_active" : "ott_activate"), action("ott_subscription_action", data)));
            }
            JsonArray cardTiles = new JsonArray();
            String userId = str(r.user(), "user_id");
            for (JsonElement e : deactivatedCards.getOrDefault(userId, new JsonArray())) {
                JsonObject card = e.getAsJsonObject();
                JsonObject ack = new JsonObject();
                ack.addProperty("id", str(card, "id"));
                JsonObject data = new JsonObject();
                data.add("action_ack_deactivated_payment_method", ack);
                cardTiles.add(button(text("card_deactivated").replace("%s", str(card, "label")), null));
                cardTiles.add(button(text("card_deactivated_dismiss"), action("action_ack_deactivated_payment_method", data)));
            }
            for (JsonElement e : savedCards.getOrDefault(userId, new JsonArray())) {
                JsonObject card = e.getAsJsonObject();
                JsonObject remove = new JsonObject();
                remove.addProperty("customer_id", str(card, "customer_id"));
                remove.addProperty("instrument_id", str(card, "instrument_id"));
                JsonObject data = new JsonObject();
                data.add("remove_saved_instrument", remove);
                cardTiles.add(button(str(card, "label") + " · " + text("saved_card_remove"), action("remove_saved_instrument", data)));
            }
            JsonObject ottHeader = new JsonObject();
            ottHeader.addProperty("title", text("ott_title"));
            JsonObject cardHeader = new JsonObject();
            cardHeader.addProperty("title", text("saved_cards_title"));
            return StubServer.quiltPage(section("list-card", header, tiles), section("list-card", ottHeader, ottTiles),
                    section("list-card", cardHeader, cardTiles));
        });
        // P9: an OTT subscription's page (product-details): its state and the activation button.
        s.route("GET", "(?:.*/)?quilt/page/product-details", r -> {
            JsonObject line = r.line();
            JsonObject o = ottOf(str(line, "service_instance_no"), r.query.get("sub_id"));
            boolean on = o.get("activated").getAsBoolean();
            JsonArray tiles = new JsonArray();
            if (on) {
                tiles.add(button(text("ott_active"), null));
            } else {
                JsonObject activation = new JsonObject();
                activation.addProperty("sub_id", str(o, "subscription_id"));
                activation.addProperty("prod_id", str(o, "product_id"));
                JsonObject data = new JsonObject();
                data.add("ott_activation", activation);
                tiles.add(button(text("ott_activate_now"), action("ott_activation", data)));
            }
            JsonObject header = new JsonObject();
            header.addProperty("title", str(o, "name"));
            return StubServer.quiltPage(section("list-card", header, tiles));
        });
        // P9: activating an OTT subscription of the line.
        s.route("POST", "(?:.*/)?cxos-subscription/subscriptions/([^/]+)/activation", r -> {
            JsonObject line = r.line();
            JsonObject o = ottOf(str(line, "service_instance_no"), r.match.group(1));
            if (!str(o, "product_id").equals(str(r.body, "productId"))) {
                throw new StubServer.Failure(400, 400102, "ERROR_PRODUCT_MISMATCH", "The subscription is for another product");
            }
            o.addProperty("activated", true);
            JsonObject reply = new JsonObject();
            reply.addProperty("orderReference", "ORD-" + sequence.incrementAndGet());
            reply.addProperty("state", "COMPLETED");
            return reply;
        });
        // P10: cancelling the line's pending plan switch (by its order reference) and its pending termination (by account).
        s.route("PUT", "(?:.*/)?cxos-oms/orders/([^/]+)/plan_switch/cancel", r -> {
            JsonObject user = r.user();
            for (JsonElement l : user.getAsJsonArray("lines")) {
                String sin = str(l.getAsJsonObject(), "service_instance_no");
                JsonObject planSwitch = planSwitches.get(sin);
                if (planSwitch != null && r.match.group(1).equals(str(planSwitch, "order_ref"))) {
                    planSwitches.remove(sin);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("publishId", "PUB-" + sequence.incrementAndGet());
                    reply.addProperty("scheduleId", str(planSwitch, "order_ref"));
                    return reply;
                }
            }
            throw new StubServer.Failure(404, 404106, "ERROR_ORDER_NOT_FOUND", "No pending plan switch");
        });
        s.route("PATCH", "(?:.*/)?account-workflows/terminate/cancel", r -> {
            JsonObject user = r.user();
            for (JsonElement l : user.getAsJsonArray("lines")) {
                String sin = str(l.getAsJsonObject(), "service_instance_no");
                JsonObject termination = terminations.get(sin);
                if (termination != null && str(termination, "account_number").equals(str(r.body, "accountNumber"))) {
                    terminations.remove(sin);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("traceId", "TR-" + sequence.incrementAndGet());
                    reply.addProperty("publishId", "PUB-" + sequence.incrementAndGet());
                    return reply;
                }
            }
            throw new StubServer.Failure(404, 404107, "ERROR_TERMINATION_NOT_FOUND", "No pending termination");
        });
        // P11: removing a saved card, and dismissing the deactivated-card banner.
        s.route("DELETE", "(?:.*/)?customer/([^/]+)/instrument/([^/]+)", r -> {
            JsonArray cards = savedCards.getOrDefault(str(r.user(), "user_id"), new JsonArray());
            for (JsonElement e : cards) {
                JsonObject card = e.getAsJsonObject();
                if (r.match.group(1).equals(str(card, "customer_id")) && r.match.group(2).equals(str(card, "instrument_id"))) {
                    cards.remove(e);
                    return new JsonObject();
                }
            }
            throw new StubServer.Failure(404, 404108, "ERROR_INSTRUMENT_NOT_FOUND", "No such saved card");
        });
        s.route("DELETE", "(?:.*/)?deactivated-payment-instruments/([^/]+)", r -> {
            JsonArray cards = deactivatedCards.getOrDefault(str(r.user(), "user_id"), new JsonArray());
            for (JsonElement e : cards) {
                if (r.match.group(1).equals(str(e.getAsJsonObject(), "id"))) {
                    cards.remove(e);
                    return new JsonObject();
                }
            }
            throw new StubServer.Failure(404, 404109, "ERROR_INSTRUMENT_NOT_FOUND", "No such deactivated card");
        });
        // P1: auto-renew on or off for the plan subscription the request names.
        s.route("PUT", "(?:.*/)?cxos-subscription/subscriptions/([^/]+)", r -> {
            JsonObject user = r.user();
            String subId = r.match.group(1);
            JsonObject sub = null;
            for (JsonElement l : user.getAsJsonArray("lines")) {
                JsonObject candidate = planSubscriptions.get(str(l.getAsJsonObject(), "service_instance_no"));
                if (candidate != null && subId.equals(str(candidate, "subscription_id"))) sub = candidate;
            }
            if (sub == null) throw new StubServer.Failure(404, 404101, "ERROR_SUBSCRIPTION_NOT_FOUND", "No such subscription");
            if (r.body == null || !r.body.has("autoRenew")) {
                throw new StubServer.Failure(400, 400101, "ERROR_INVALID_REQUEST", "autoRenew is required");
            }
            sub.addProperty("auto_renew", r.body.get("autoRenew").getAsBoolean());
            return new JsonObject();
        });
        // P2: the data usage breakdown of the line: plan data and each add-on's data.
        s.route("GET", "(?:.*/)?quilt/page/user-data-breakdown", r -> {
            JsonObject line = r.line();
            JsonArray tiles = new JsonArray();
            tiles.add(button(text("data_breakdown_plan") + ": " + allowance(line, "data_used_mb", "data_total_mb", "MB"), null));
            for (JsonElement a : line.getAsJsonArray("addons")) {
                JsonObject addon = a.getAsJsonObject();
                tiles.add(button(text("data_breakdown_addon") + ": " + str(addon, "name") + " " + addon.get("data_mb").getAsInt() + " MB", null));
            }
            JsonObject header = new JsonObject();
            header.addProperty("title", text("data_breakdown_title"));
            header.addProperty("subtitle", r.query.getOrDefault("type", ""));
            return StubServer.quiltPage(section("list-card", header, tiles));
        });
    }

    private void shopRoutes() {
        // P3: the shop tab's pages: plans, and add-ons with roaming passes; each product opens its purchase sheet.
        s.route("GET", "(?:.*/)?quilt/page/plan-details", r -> {
            JsonObject line = r.line();
            return StubServer.quiltPage(productSection(line, "plan", text("shop_plans_title")));
        });
        s.route("GET", "(?:.*/)?quilt/page/addon-details", r -> {
            JsonObject line = r.line();
            JsonArray mine = new JsonArray();
            for (JsonElement a : line.getAsJsonArray("addons")) {
                JsonObject addon = a.getAsJsonObject();
                mine.add(button(str(addon, "name") + " · " + text("shop_addon_active"), popupAction(product(str(addon, "product_id")), true)));
            }
            JsonObject header = new JsonObject();
            header.addProperty("title", text("shop_my_addons_title"));
            return StubServer.quiltPage(productSection(line, "addon", text("shop_addons_title")),
                    productSection(line, "roaming", text("shop_roaming_title")), section("list-card", header, mine));
        });
        // P8: the add-ons a reward can be used on (reward-products?rewardUri); each opens its purchase sheet.
        s.route("GET", "(?:.*/)?quilt/page/reward-products", r -> {
            r.user();
            String reward = java.net.URLDecoder.decode(r.query.getOrDefault("rewardUri", ""), java.nio.charset.StandardCharsets.UTF_8);
            JsonArray skus = seed.getAsJsonObject("reward_products").getAsJsonArray(reward);
            if (skus == null) throw new StubServer.Failure(404, 404111, "ERROR_REWARD_NOT_FOUND", "No such reward");
            JsonArray tiles = new JsonArray();
            for (JsonElement sku : skus) {
                JsonObject product = product(sku.getAsString());
                tiles.add(button(str(product, "name") + " · Rs " + str(product, "price"), popupAction(product, false)));
            }
            JsonObject header = new JsonObject();
            header.addProperty("title", text("reward_products_title"));
            return StubServer.quiltPage(section("list-card", header, tiles));
        });
        // P4: the order preview: the cost before and after the promo codes the server knows; unknown codes get no discount.
        s.route("POST", "(?:.*/)?order/user/orderpreview", r -> {
            r.user();
            JsonArray items = new JsonArray();
            double original = 0, total = 0;
            JsonArray codes = r.body.has("promoCodes") && r.body.get("promoCodes").isJsonArray() ? r.body.getAsJsonArray("promoCodes") : new JsonArray();
            for (JsonElement e : r.body.getAsJsonArray("items")) {
                JsonObject product = product(str(e.getAsJsonObject(), "sku"));
                if (product == null) throw new StubServer.Failure(404, 404102, "ERROR_PRODUCT_NOT_FOUND", "No such product");
                double price = Double.parseDouble(str(product, "price"));
                JsonArray discounts = new JsonArray();
                double cost = price;
                for (JsonElement c : codes) {
                    JsonObject promo = seed.getAsJsonObject("promo_codes").getAsJsonObject(c.getAsString().toUpperCase());
                    if (promo == null) continue;
                    double off = Math.round(price * promo.get("percent").getAsInt()) / 100.0;
                    cost -= off;
                    JsonObject d = new JsonObject();
                    d.addProperty("code", c.getAsString());
                    d.addProperty("title", c.getAsString());
                    d.addProperty("description", str(promo, "title"));
                    d.addProperty("discountAmount", off);
                    d.addProperty("discountCurrency", "PKR");
                    discounts.add(d);
                }
                JsonObject item = new JsonObject();
                item.addProperty("sku", str(product, "product_id"));
                item.addProperty("name", str(product, "name"));
                item.add("originalCost", money(price));
                item.add("cost", money(cost));
                item.add("itemDiscounts", discounts);
                items.add(item);
                original += price;
                total += cost;
            }
            JsonObject preview = new JsonObject();
            preview.addProperty("channel", str(r.body, "channel"));
            preview.addProperty("orderType", str(r.body, "orderType"));
            preview.add("items", items);
            preview.add("originalCost", money(original));
            preview.add("cost", money(total));
            return preview;
        });
        // P4: an order for the line the request names; it completes once its payment is made.
        s.route("POST", "(?:.*/)?orders", r -> {
            JsonObject user = r.user();
            JsonObject line = r.line();
            JsonObject item = r.body.getAsJsonArray("items").get(0).getAsJsonObject();
            JsonObject product = product(str(item, "sku"));
            if (product == null) throw new StubServer.Failure(404, 404102, "ERROR_PRODUCT_NOT_FOUND", "No such product");
            double amount = Double.parseDouble(str(product, "price"));
            if (r.body.has("promoCodes") && r.body.get("promoCodes").isJsonArray()) {
                for (JsonElement c : r.body.getAsJsonArray("promoCodes")) {
                    JsonObject promo = seed.getAsJsonObject("promo_codes").getAsJsonObject(c.getAsString().toUpperCase());
                    if (promo != null) amount -= Math.round(Double.parseDouble(str(product, "price")) * promo.get("percent").getAsInt()) / 100.0;
                }
            }
            JsonObject order = order(user, line, product, amount, item.has("autoRenew") && item.get("autoRenew").getAsBoolean());
            if (amount <= 0) complete(order);
            JsonObject reply = new JsonObject();
            reply.addProperty("orderReference", str(order, "order_ref"));
            reply.addProperty("state", str(order, "state"));
            return reply;
        });
        // P4: the payment of an order (the billing service): it stays unpaid until the payer pays.
        s.route("POST", "(?:.*/)?orders/payment_request", r -> {
            JsonObject user = r.user();
            JsonObject order = orders.get(str(r.body, "order_id"));
            if (order == null || !str(user, "user_id").equals(str(order, "user_id"))) {
                throw new StubServer.Failure(404, 404103, "ERROR_ORDER_NOT_FOUND", "No such order");
            }
            JsonObject payment = pendingPayment(order);
            JsonObject intent = new JsonObject();
            intent.addProperty("amount", order.get("amount").getAsDouble());
            intent.addProperty("currency_code", "PKR");
            intent.addProperty("merchant_reference_number", str(order, "order_ref"));
            JsonObject psp = new JsonObject();
            psp.add("intent", intent);
            JsonObject reply = new JsonObject();
            reply.addProperty("core_transaction_id", str(payment, "transaction_id"));
            reply.addProperty("payment_reference_id", str(order, "order_ref"));
            reply.add("psp_object", psp);
            return reply;
        });
        // P4: the payment's status (raw JSON): pending at first, failed when asked again unless the payer paid.
        s.route("GET", "(?:.*/)?transaction/status", r -> {
            JsonObject payment = payments.get(r.query.getOrDefault("core_transaction_id", ""));
            if (payment == null) throw new StubServer.Failure(404, 404104, "ERROR_TRANSACTION_NOT_FOUND", "No such transaction");
            int polls = payment.get("polls").getAsInt() + 1;
            payment.addProperty("polls", polls);
            if (!"SUCCESS".equals(str(payment, "status"))) payment.addProperty("status", polls <= 1 ? "PENDING" : "FAILURE");
            JsonObject status = new JsonObject();
            status.addProperty("payment_status", str(payment, "status"));
            if ("FAILURE".equals(str(payment, "status"))) status.addProperty("error_code", "ERROR_PAYMENT_NOT_RECEIVED");
            return new StubServer.Raw("application/json", status.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // P5: the provider's page where the wallet account is linked and the order paid (a stand-in page: nothing is paid here).
        s.route("GET", "(?:.*/)?payments/easypaisa/link", r -> new StubServer.Raw("text/html; charset=utf-8",
                ("<html><body><h1>" + text("easypaisa_link_title") + "</h1><p>" + r.query.getOrDefault("order_ref", "") + "</p></body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // P6: unsubscribing an add-on of the line (customerId names the line).
        s.route("PUT", "(?:.*/)?subscription/cancel", r -> {
            JsonObject user = r.user();
            JsonObject line = lineOf(str(user, "user_id"), str(r.body, "customerId"));
            java.util.Set<String> gone = new java.util.HashSet<>();
            for (JsonElement e : r.body.getAsJsonArray("subscriptions")) gone.add(str(e.getAsJsonObject(), "productId"));
            JsonArray kept = new JsonArray();
            boolean removed = false;
            for (JsonElement a : line.getAsJsonArray("addons")) {
                if (gone.contains(str(a.getAsJsonObject(), "product_id")) && !removed) removed = true; else kept.add(a);
            }
            if (!removed) throw new StubServer.Failure(404, 404105, "ERROR_SUBSCRIPTION_NOT_FOUND", "The line has no such add-on");
            line.add("addons", kept);
            JsonArray reply = new JsonArray();
            for (String productId : gone) {
                JsonObject detail = new JsonObject();
                detail.addProperty("productId", productId);
                detail.addProperty("subscriptionId", str(line, "service_instance_no"));
                reply.add(detail);
            }
            return reply;
        });
    }

    private void topupRoutes() {
        // P7: the top-ups (boosts) of the catalogue as the boost list reads them: a plain JSON array, no envelope.
        s.route("GET", "(?:.*/)?account/addon/topup/all/get", r -> {
            JsonArray free = freeTopups.getOrDefault(str(r.line(), "service_instance_no"), new JsonArray());
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("catalog")) {
                JsonObject product = e.getAsJsonObject();
                if (!"topup".equals(str(product, "kind"))) continue;
                JsonObject boost = product.getAsJsonObject("topup").deepCopy();
                boost.addProperty("id", str(product, "product_id"));
                boost.addProperty("title", str(product, "name"));
                JsonObject price = new JsonObject();
                price.addProperty("prefix", currency());
                price.addProperty("value", Double.parseDouble(str(product, "price")));
                price.addProperty("postfix", "");
                boost.add("price", price);
                JsonArray freeIds = new JsonArray();
                for (JsonElement f : free) {
                    if (str(product, "product_id").equals(str(f.getAsJsonObject(), "topup"))) freeIds.add(f.deepCopy());
                }
                JsonObject freeList = new JsonObject();
                freeList.add("list", freeIds);
                boost.add("free", freeList);
                list.add(boost);
            }
            return new StubServer.Raw("application/json", list.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // P7: buying a top-up for the line (form: id, free_id, action, payment): an order charged at once. The charge
        // stays unpaid, so the purchase is refused, unless a test's markPaid pays it; then the line gains the top-up.
        // A free top-up of the line (free_id) is used up and added at once.
        s.route("POST", "(?:.*/)?account/topup/update/set", r -> {
            JsonObject user = r.user();
            JsonObject line = r.line();
            JsonObject product = r.body == null ? null : product(r.str("id"));
            if (product == null || !"topup".equals(str(product, "kind"))) {
                throw new StubServer.Failure(404, 404112, "ERROR_TOPUP_NOT_FOUND", "No such top-up");
            }
            if (!"subscribe".equals(r.str("action"))) throw new StubServer.Failure(400, 400103, "ERROR_INVALID_REQUEST", "Unknown action");
            String freeId = r.str("free_id");
            JsonObject free = null;
            for (JsonElement f : freeTopups.getOrDefault(str(line, "service_instance_no"), new JsonArray())) {
                if (freeId != null && freeId.equals(str(f.getAsJsonObject(), "id")) && str(product, "product_id").equals(str(f.getAsJsonObject(), "topup"))) free = f.getAsJsonObject();
            }
            if (freeId != null && free == null) throw new StubServer.Failure(404, 404113, "ERROR_FREE_TOPUP_NOT_FOUND", "No such free top-up");
            JsonObject order = order(user, line, product, free != null ? 0 : Double.parseDouble(str(product, "price")), false);
            if (free != null) { // a free top-up is used up and added at once
                freeTopups.get(str(line, "service_instance_no")).remove(free);
                complete(order);
                return new JsonObject();
            }
            pendingPayment(order);
            throw new StubServer.Failure(402, 402101, "ERROR_PAYMENT_NOT_RECEIVED", "The payment was not received");
        });
    }

    private JsonObject productSection(JsonObject line, String kind, String title) {
        JsonArray tiles = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("catalog")) {
            JsonObject product = e.getAsJsonObject();
            if (!kind.equals(str(product, "kind")) || str(product, "name").equals(str(line, "plan"))) continue;
            tiles.add(button(str(product, "name") + " · Rs " + str(product, "price"), popupAction(product, false)));
        }
        JsonObject header = new JsonObject();
        header.addProperty("title", title);
        return section("list-card", header, tiles);
    }

    /** The product's purchase sheet (product_popup): buy with a payment method and promo codes, or unsubscribe. */
    private JsonObject popupAction(JsonObject product, boolean subscribed) {
        String id = str(product, "product_id");
        JsonObject meta = new JsonObject();
        meta.addProperty("productId", id);
        meta.addProperty("purchaseType", str(product, "kind"));
        JsonObject button = new JsonObject();
        button.addProperty("buttonType", subscribed ? "unsubscribe" : "subscribe_redirect");
        button.addProperty("title", text(subscribed ? "shop_unsubscribe" : "shop_buy"));
        button.add("meta", meta);
        JsonObject popup = new JsonObject();
        popup.addProperty("title", str(product, "name"));
        popup.addProperty("productType", str(product, "kind"));
        popup.addProperty("description", str(product, "name"));
        popup.addProperty("validityDesc", text("shop_valid_days").replace("%d", String.valueOf(product.get("validity_days").getAsInt())));
        popup.addProperty("benefits", product.get("data_mb").getAsInt() + " MB");
        popup.addProperty("price", "Rs " + str(product, "price"));
        popup.add("button", button);
        if (!subscribed) {
            popup.add("buttonv2", button.deepCopy());
            JsonObject promo = new JsonObject();
            promo.addProperty("title", text("add_promocode"));
            popup.add("promo", promo);
            JsonObject paymentData = new JsonObject();
            paymentData.add("payment_option", paymentOptions(product));
            JsonObject payment = new JsonObject();
            payment.addProperty("title", text("shop_payment_method"));
            payment.add("action", action("payment_option", paymentData));
            popup.add("payment", payment);
        }
        JsonObject data = new JsonObject();
        data.add("product_popup", popup);
        return action("product_popup", data);
    }

    /** The payment methods: a wallet paid on the phone (status polled), or the wallet account linked on the provider's page. */
    private JsonObject paymentOptions(JsonObject product) {
        JsonObject amount = new JsonObject();
        amount.addProperty("price", Float.parseFloat(str(product, "price")));
        // the app writes the currency before the price and the suffix after it
        amount.addProperty("prefix", currency());
        amount.addProperty("suffix", "");
        JsonObject polling = new JsonObject();
        polling.addProperty("webview_url", "");
        polling.addProperty("payment_method_id", "PM-EASYPAISA");
        polling.addProperty("payment_type", "WALLET");
        polling.addProperty("product_id", str(product, "product_id"));
        polling.addProperty("transaction_instrument", "MOBILE_ACCOUNT");
        polling.addProperty("header_txt", text("easypaisa_header"));
        polling.add("amount", amount);
        JsonObject pollingData = new JsonObject();
        pollingData.add("product_purchase_subscribe_polling", polling);
        JsonObject toggle = new JsonObject();
        toggle.addProperty("toggle_selected", false);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("title", "Easypaisa");
        wallet.addProperty("card_type", "easypaisa");
        wallet.addProperty("payment_partner", "easypaisa");
        wallet.add("card_detail", toggle);
        wallet.add("action", action("product_purchase_subscribe_polling", pollingData));
        JsonObject link = new JsonObject();
        link.addProperty("webview_url", s.url("payments/easypaisa/link?product_id=") + str(product, "product_id"));
        link.addProperty("payment_method_id", "PM-EASYPAISA-LINK");
        link.addProperty("payment_type", "WALLET_LINKED");
        link.addProperty("product_id", str(product, "product_id"));
        link.addProperty("transaction_instrument", "LINKED_ACCOUNT");
        link.addProperty("header_txt", text("easypaisa_link_header"));
        link.add("additional_info", new JsonArray());
        link.add("amount", amount);
        JsonObject linkData = new JsonObject();
        linkData.add("product_purchase_link_account", link);
        JsonObject linked = new JsonObject();
        linked.addProperty("title", text("easypaisa_link_title"));
        linked.addProperty("card_type", "easypaisa");
        linked.addProperty("payment_partner", "easypaisa");
        linked.add("card_detail", toggle);
        linked.add("action", action("product_purchase_link_account", linkData));
        JsonArray options = new JsonArray();
        options.add(wallet);
        options.add(linked);
        JsonObject paymentOption = new JsonObject();
        paymentOption.add("options", options);
        return paymentOption;
    }

    private static JsonObject money(double amount) {
        JsonObject m = new JsonObject();
        m.addProperty("amount", Math.round(amount * 100) / 100.0);
        m.addProperty("currency", "PKR");
        return m;
    }

    /** The payments requested so far, oldest first: their core transaction ids. */
    public static java.util.List<String> transactions() {
        java.util.List<String> ids = new java.util.ArrayList<>(current.payments.keySet());
        ids.sort(java.util.Comparator.naturalOrder());
        return ids;
    }

    /** The state of an order: PAYMENT_PENDING until its payment is made, then COMPLETED. */
    public static String orderState(String orderRef) {
        return str(current.orders.get(orderRef), "state");
    }

    /** How often the app has asked for this payment's status. */
    public static int polls(String transactionId) {
        return current.payments.get(transactionId).get("polls").getAsInt();
    }

    /** A test's own call, as the payer does at the provider: the payment is made, and its order completes. */
    public static void markPaid(String transactionId) {
        JsonObject payment = current.payments.get(transactionId);
        payment.addProperty("status", "SUCCESS");
        current.complete(current.orders.get(str(payment, "order_ref")));
    }

    /** A test's own call: the top-ups back as seeded (the lines' free top-ups, no top-up on any line). */
    public static void reseedTopups() {
        current.seedFreeTopups();
        for (JsonObject user : current.s.users.values()) {
            for (JsonElement l : user.getAsJsonArray("lines")) {
                JsonArray kept = new JsonArray();
                for (JsonElement a : l.getAsJsonObject().getAsJsonArray("addons")) {
                    if (!"topup".equals(str(current.product(str(a.getAsJsonObject(), "product_id")), "kind"))) kept.add(a);
                }
                l.getAsJsonObject().add("addons", kept);
            }
        }
    }

    /** The names of the add-ons a line has. */
    public static java.util.List<String> addons(String serviceInstanceNo) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (JsonObject user : current.s.users.values()) {
            for (JsonElement l : user.getAsJsonArray("lines")) {
                if (!serviceInstanceNo.equals(str(l.getAsJsonObject(), "service_instance_no"))) continue;
                for (JsonElement a : l.getAsJsonObject().getAsJsonArray("addons")) names.add(str(a.getAsJsonObject(), "name"));
            }
        }
        return names;
    }

    /** The lines' free top-ups as seeded. */
    private void seedFreeTopups() {
        freeTopups.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("free_topups").entrySet()) freeTopups.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
    }

    /** The stand-in's currency symbol (Rs), which the app writes before a price. */
    private String currency() { return str(s.seed.getAsJsonObject("country_config").getAsJsonObject("currency"), "symbol"); }

    /** A new order of the product for the line; nothing is left to pay on an order of no amount. */
    private JsonObject order(JsonObject user, JsonObject line, JsonObject product, double amount, boolean autoRenew) {
        JsonObject order = new JsonObject();
        order.addProperty("order_ref", "ORD-" + sequence.incrementAndGet());
        order.addProperty("user_id", str(user, "user_id"));
        order.addProperty("sin", str(line, "service_instance_no"));
        order.addProperty("sku", str(product, "product_id"));
        order.addProperty("amount", amount);
        order.addProperty("auto_renew", autoRenew);
        order.addProperty("state", amount <= 0 ? "PENDING" : "PAYMENT_PENDING");
        orders.put(str(order, "order_ref"), order);
        return order;
    }

    /** The order's payment request (the billing service): it stays pending until the payer pays. */
    private JsonObject pendingPayment(JsonObject order) {
        JsonObject payment = new JsonObject();
        payment.addProperty("transaction_id", "TXN-" + sequence.incrementAndGet());
        payment.addProperty("order_ref", str(order, "order_ref"));
        payment.addProperty("amount", order.get("amount").getAsDouble());
        payment.addProperty("status", "PENDING");
        payment.addProperty("polls", 0);
        payments.put(str(payment, "transaction_id"), payment);
        return payment;
    }

    /** A paid order changes the subscriber's line: an add-on or pass is added, a plan replaces the plan. */
    private void complete(JsonObject order) {
        if ("COMPLETED".equals(str(order, "state"))) return;
        order.addProperty("state", "COMPLETED");
        JsonObject product = product(str(order, "sku"));
        JsonObject line = lineOf(str(order, "user_id"), str(order, "sin"));
        if ("plan".equals(str(product, "kind"))) {
            line.addProperty("plan", str(product, "name"));
            line.addProperty("plan_price", str(product, "price"));
            line.addProperty("data_total_mb", product.get("data_mb").getAsInt());
        } else {
            JsonObject addon = new JsonObject();
            addon.addProperty("product_id", str(product, "product_id"));
            addon.addProperty("name", str(product, "name"));
            addon.addProperty("data_mb", product.get("data_mb").getAsInt());
            addon.addProperty("price", str(product, "price"));
            line.getAsJsonArray("addons").add(addon);
        }
    }

    JsonObject ottOf(String sin, String subscriptionId) {
        for (JsonElement e : ott.getOrDefault(sin, new JsonArray())) {
            if (e.getAsJsonObject().get("subscription_id").getAsString().equals(subscriptionId)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure(404, 404110, "ERROR_SUBSCRIPTION_NOT_FOUND", "No such subscription");
    }

    /** Whether the line's OTT subscription is active. */
    public static boolean ottActive(String serviceInstanceNo, String subscriptionId) {
        return current.ottOf(serviceInstanceNo, subscriptionId).get("activated").getAsBoolean();
    }

    public static boolean planSwitchPending(String serviceInstanceNo) { return current.planSwitches.containsKey(serviceInstanceNo); }

    public static boolean terminationPending(String serviceInstanceNo) { return current.terminations.containsKey(serviceInstanceNo); }

    /** The ids of a subscriber's saved cards and of the deactivated cards still announced. */
    public static java.util.List<String> cards(String userId) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonElement e : current.savedCards.getOrDefault(userId, new JsonArray())) ids.add(str(e.getAsJsonObject(), "instrument_id"));
        for (JsonElement e : current.deactivatedCards.getOrDefault(userId, new JsonArray())) ids.add(str(e.getAsJsonObject(), "id"));
        return ids;
    }

    JsonObject product(String sku) {
        for (JsonElement e : seed.getAsJsonArray("catalog")) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(sku)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject lineOf(String userId, String sin) {
        JsonArray lines = s.users.get(userId).getAsJsonArray("lines");
        for (JsonElement l : lines) {
            if (l.getAsJsonObject().get("service_instance_no").getAsString().equals(sin)) return l.getAsJsonObject();
        }
        return lines.get(0).getAsJsonObject();
    }

    private static boolean autoRenew(JsonObject sub) {
        return sub != null && sub.get("auto_renew").getAsBoolean();
    }

    /** The cut-off action of the auto-renew switch: the dialog's texts and the subscription it changes. */
    private JsonObject cutOffAction(JsonObject line, JsonObject sub) {
        boolean on = autoRenew(sub);
        JsonObject cutOff = new JsonObject();
        cutOff.addProperty("title", text(on ? "cut_off_disable_title" : "cut_off_enable_title"));
        cutOff.addProperty("subtitle", text(on ? "cut_off_disable_subtitle" : "cut_off_enable_subtitle"));
        cutOff.addProperty("productTitle", str(line, "plan"));
        cutOff.addProperty("date", str(line, "renewal_date"));
        cutOff.addProperty("positiveButtonText", text("cut_off_confirm"));
        cutOff.addProperty("negativeButtonText", text("cut_off_keep"));
        cutOff.addProperty("subscriptionId", str(sub, "subscription_id"));
        cutOff.addProperty("isSubscribed", on);
        JsonObject data = new JsonObject();
        data.add("subscription_cut_off", cutOff);
        return action("subscription_cut_off", data);
    }

    private static String allowance(JsonObject line, String used, String total, String unit) {
        return line.get(used).getAsInt() + " / " + line.get(total).getAsInt() + " " + unit;
    }

    String text(String key) {
        return s.strings.has(key) ? s.strings.get(key).getAsString() : key;
    }

    static JsonObject action(String type, JsonObject data) {
        JsonObject action = new JsonObject();
        action.addProperty("type", type);
        action.add("data", data);
        return action;
    }

    /** A button tile with its title and the action it takes (none: a plain line of text). */
    static JsonObject button(String title, JsonObject action) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        JsonObject tile = new JsonObject();
        tile.addProperty("type", "tile-button");
        tile.add("data", data);
        if (action != null) tile.add("action", action);
        return tile;
    }

    static JsonObject section(String type, JsonObject header, JsonArray components) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        if (header != null) section.add("header", header);
        section.add("components", components);
        return section;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
