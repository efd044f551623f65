// Stand-in backend (not the real service), part of StubServer: rewards, redemptions, promo codes, referral and loyalty.
// Every answer is computed from the request and the state kept here, seeded from seed_rewards.json: each line's
// rewards, each subscriber's redemptions, promo codes offered, validated and claimed, and loyalty points.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds per-server rewards state, created by register from seed_rewards.json and kept in a weakly
 * keyed map that of reads. Line rewards, per-user redemptions, promo code lists, reward codes
 * already used and the shared nextId counter change only through the routes. Those routes check
 * that the line, or the user id in the path, belongs to the requester. The redemptions route is
 * registered before the broader line-rewards pattern, so that its path is not read as a line.
 * Redeeming raises each incentive's count and appends redemptions; the list route answers them
 * newest first.
 */
public final class Rewards {
    private static final Map<StubServer, Rewards> BY_SERVER = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
    private final StubServer s;
    private final JsonObject seed;
    private final Map<String, JsonArray> rewardsBySin = new ConcurrentHashMap<>();      // service_instance_no -> rewards
    private final Map<String, JsonArray> redemptionsByUser = new ConcurrentHashMap<>(); // user_id -> redemptions
    private final Map<String, JsonObject> promosByUser = new ConcurrentHashMap<>();     // user_id -> {offered, validated, claimed}
    private final Map<String, Set<String>> rewardCodesUsed = new ConcurrentHashMap<>(); // user_id -> reward codes added
    private int nextId = 1;

    private Rewards(StubServer s, JsonObject seed) {
        this.s = s;
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("rewards").entrySet()) {
            rewardsBySin.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("redemptions").entrySet()) {
            redemptionsByUser.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("user_promos").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject().deepCopy();
            p.add("claimed", new JsonArray());
            promosByUser.put(e.getKey(), p);
        }
    }

    /** The rewards state of a running server (tests: Rewards.of(TestAmApplication.server)). */
    public static Rewards of(StubServer s) { return BY_SERVER.get(s); }

    static void register(StubServer s) throws java.io.IOException {
        Rewards r = new Rewards(s, s.read("seed_rewards.json"));
        BY_SERVER.put(s, r);
        r.routes();
    }

    private void routes() {
        // (before the line rewards route below, whose pattern would take "redemptions" for a line)
        // Newest first (redeeming appends): the app takes the first ones as the freshly redeemed.
        s.route("GET", "(?:.*/)?promotions/user/rewards/redemptions", r -> {
            List<JsonElement> newest = new java.util.ArrayList<>(redemptions(r.user()).asList());
            java.util.Collections.reverse(newest);
            return s.array(newest);
        });
        // A line's rewards in the states asked for: focussed ones first, the others after.
        s.route("GET", "(?:.*/)?user/rewards/([^/]+)", r -> {
            JsonArray rewards = lineRewards(r, r.match.group(1));
            Set<String> states = new HashSet<>(Arrays.asList(r.query.getOrDefault("states", "").split(",")));
            JsonArray focussed = new JsonArray();
            JsonArray other = new JsonArray();
            for (JsonElement e : rewards) {
                JsonObject reward = e.getAsJsonObject();
                if (!states.contains(reward.get("state").getAsString())) continue;
                (reward.has("focussed") && reward.get("focussed").getAsBoolean() ? focussed : other).add(reward);
            }
            JsonObject result = new JsonObject();
            result.add("focussedRewards", focussed);
            result.add("otherRewards", other);
            return result;
        });
        // Redeeming uses one of each incentive: a reward whose incentives are all used up is redeemed.
        s.route("POST", "(?:.*/)?promotions/user/rewards/redeem/([^/]+)", r -> {
            JsonObject user = r.user();
            String sin = r.str("serviceAccountId");
            JsonObject reward = find(lineRewards(r, sin), r.match.group(1));
            if (reward == null) throw new StubServer.Failure(404, 404301, "ERROR_REWARD_NOT_FOUND", "No such reward on this line");
            String state = reward.get("state").getAsString();
            if (!state.equals("GRANTED") && !state.equals("PARTIALLY_REDEEMED")) {
                throw new StubServer.Failure(400, 400301, "ERROR_REWARD_NOT_REDEEMABLE", "The reward is " + state);
            }
            boolean left = false;
            String now = now();
            for (JsonElement e : reward.getAsJsonArray("incentives")) {
                JsonObject incentive = e.getAsJsonObject();
                int max = incentive.get("maxIncentiveCount").getAsInt();
                int count = incentive.get("redeemCount").getAsInt();
                if (max != -1 && count >= max) continue;
                incentive.addProperty("redeemCount", ++count);
                left |= max == -1 || count < max;
                redemptions(user).add(redemption(reward, incentive, now));
            }
            reward.addProperty("state", left ? "PARTIALLY_REDEEMED" : "REDEEMED");
            reward.addProperty("redeemedAt", now);
            return null;
        });
        // A promo code that adds a reward to the line the app is on (the request names none): each code once a subscriber; unknown codes are refused.
        s.route("POST", "(?:.*/)?promotions/user/rewards", r -> {
            JsonObject user = r.user();
            String code = r.str("code") == null ? "" : r.str("code").trim().toUpperCase();
            JsonObject template = seed.getAsJsonObject("reward_codes").getAsJsonObject(code);
            if (template == null) throw new StubServer.Failure(400, 400302, "ERROR_CONSTRAINT_NOT_SUPPORTED", "Unknown promo code");
            Set<String> used = rewardCodesUsed.computeIfAbsent(user.get("user_id").getAsString(), k -> new HashSet<>());
            if (used.contains(code)) throw new StubServer.Failure(400, 400303, "ERROR_MISSING_REQUEST_PARAMETERS", "Promo code already used");
            JsonObject reward = template.deepCopy();
            reward.addProperty("uri", "rw-code-" + code.toLowerCase() + "-" + (nextId++));
            reward.addProperty("code", code);
            reward.addProperty("state", "GRANTED");
            reward.addProperty("customerId", user.get("user_id").getAsString());
            reward.addProperty("grantedAt", now());
            JsonArray added = new JsonArray();
            added.add(reward);
            if (r.body.has("preview") && r.body.get("preview").getAsBoolean()) return added;
            used.add(code);
            lineRewards(r, r.lineOn().get("service_instance_no").getAsString()).add(reward);
            return added;
        });
        s.route("GET", "(?:.*/)?loyalty/member/([^/]+)/booster-campaigns", r -> {
            r.user();
            JsonObject result = new JsonObject();
            result.addProperty("success", true);
            result.add("response", seed.getAsJsonArray("booster_campaigns"));
            result.addProperty("requestId", r.match.group(1));
            return result;
        });

        // The ways a subscriber can share a referral code (the sheet of the referral action).
        s.route("GET", "(?:.*/)?quilt/settings/referral-options", r -> {
            r.user();
            return seed.getAsJsonArray("referral_options");
        });

        // The loyalty onboarding's slide animations (art the remote config points at): an empty Lottie animation.
        s.route("GET", "(?:.*/)?loyalty/animations/([a-z-]+)\\.json", r -> new StubServer.Raw("application/json",
            ("{\"v\":\"5.7.4\",\"nm\":\"" + r.match.group(1) + "\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,"
                + "\"ddd\":0,\"assets\":[],\"layers\":[]}").getBytes(StandardCharsets.UTF_8)));

        // Promo codes of the subscriber (raas): the list holds the codes offered to them and the ones they validated
        // (added); validating adds a known code once, claiming uses a held code up.
        s.route("GET", "(?:.*/)?raas/users/([^/]+)/promo/list", r -> {
            JsonArray list = promoList(promos(r).getAsJsonArray("offered"), false);
            list.addAll(promoList(promos(r).getAsJsonArray("validated"), true));
            return list;
        });
        s.route("GET", "(?:.*/)?raas/users/([^/]+)/promo/validated-list", r -> promoList(promos(r).getAsJsonArray("validated"), true));
        s.route("PUT", "(?:.*/)?raas/users/([^/]+)/promo/validated-list", r -> promoList(promos(r).getAsJsonArray("validated"), true));
        s.route("GET", "(?:.*/)?raas/users/([^/]+)/promo/([^/]+)/list/validate-and-add", r -> {
            JsonObject promos = promos(r);
            String code = r.match.group(2).trim().toUpperCase();
            if (!seed.getAsJsonObject("promo_codes").has(code)) {
                throw new StubServer.Failure(400, 400311, "ERROR_INVALID_CODE", "promo_code_invalid");
            }
            if (contains(promos.getAsJsonArray("validated"), code) || contains(promos.getAsJsonArray("claimed"), code)) {
                throw new StubServer.Failure(400, 400312, "ERROR_USER_ALREADY_HAS_PROMOCODE", "promo_code_already_added");
            }
            promos.getAsJsonArray("validated").add(code);
            remove(promos.getAsJsonArray("offered"), code);
            return promoList(promos.getAsJsonArray("validated"), true);
        });
        // Claiming uses a code the subscriber holds up: it leaves the lists. The reply has no envelope (the app reads it as is).
        s.route("POST", "(?:.*/)?raas/users/([^/]+)/promo/([^/]+)/claim", r -> {
            JsonObject promos = promos(r);
            String code = r.match.group(2).trim().toUpperCase();
            if (!remove(promos.getAsJsonArray("validated"), code) && !remove(promos.getAsJsonArray("offered"), code)) {
                throw new StubServer.Failure(400, 400313, "ERROR_PROMOCODE_CLAIM_FAILED", "The code is not validated");
            }
            promos.getAsJsonArray("claimed").add(code);
            JsonObject reply = new JsonObject();
            reply.addProperty("promoCode", code);
            return new StubServer.Raw("application/json", s.gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Test hook: the state of a line's reward (GRANTED, PARTIALLY_REDEEMED, REDEEMED), null if it has none. */
    public String rewardState(String sin, String rewardId) {
        JsonObject reward = find(rewardsBySin.getOrDefault(sin, new JsonArray()), rewardId);
        return reward == null ? null : reward.get("state").getAsString();
    }

    /** Test hook: the promo codes a subscriber has claimed. */
    public List<String> claimedPromoCodes(String userId) {
        return s.gson.fromJson(promosByUser.get(userId).getAsJsonArray("claimed"), List.class);
    }

    private JsonArray lineRewards(StubServer.Request r, String sin) {
        for (JsonElement line : r.user().getAsJsonArray("lines")) {
            if (line.getAsJsonObject().get("service_instance_no").getAsString().equals(sin)) {
                return rewardsBySin.computeIfAbsent(sin, k -> new JsonArray());
            }
        }
        throw new StubServer.Failure(403, 403301, "ERROR_LINE_NOT_OWNED", "The line is not the subscriber's");
    }

    private JsonArray redemptions(JsonObject user) {
        return redemptionsByUser.computeIfAbsent(user.get("user_id").getAsString(), k -> new JsonArray());
    }

    private JsonObject promos(StubServer.Request r) {
        String userId = r.user().get("user_id").getAsString();
        if (!userId.equals(r.match.group(1))) throw new StubServer.Failure(403, 403302, "ERROR_FORBIDDEN", "Another subscriber's promo codes");
        return promosByUser.computeIfAbsent(userId, k -> {
            JsonObject p = new JsonObject();
            p.add("offered", new JsonArray());
            p.add("validated", new JsonArray());
            p.add("claimed", new JsonArray());
            return p;
        });
    }

    private JsonArray promoList(JsonArray codes, boolean validated) {
        JsonArray list = new JsonArray();
        for (JsonElement c : codes) {
            JsonObject promo = seed.getAsJsonObject("promo_codes").getAsJsonObject(c.getAsString()).deepCopy();
            promo.addProperty("promoCode", c.getAsString());
            promo.addProperty("validatedStatus", validated);
            promo.addProperty("isSelected", false);
            list.add(promo);
        }
        return list;
    }

    private JsonObject redemption(JsonObject reward, JsonObject incentive, String now) {
        JsonObject rewardPart = new JsonObject();
        for (String key : new String[] {"title", "uri", "description", "howToUse", "termsAndConditions", "expireAt", "customerId"}) {
            if (reward.has(key)) rewardPart.add(key, reward.get(key));
        }
        rewardPart.addProperty("redeemedAt", now);
        boolean voucher = "VOUCHER".equals(incentive.get("incentiveType").getAsString());
        if (voucher) rewardPart.addProperty("voucherCode", "V-" + Math.abs((reward.get("uri").getAsString() + now + nextId).hashCode()));
        JsonObject d = new JsonObject();
        d.addProperty("identifier", "rd-" + (nextId++));
        d.add("incentiveType", incentive.get("incentiveType"));
        d.add("inventoryChannel", incentive.get("inventoryChannel"));
        d.add("title", incentive.get("title"));
        d.add("summary", reward.get("summary"));
        d.add("redeemCount", incentive.get("redeemCount"));
        d.add("maxIncentiveCount", incentive.get("maxIncentiveCount"));
        d.addProperty("state", "REDEEMED");
        d.addProperty("productCodeType", voucher ? "QR" : "PLAIN_TEXT");
        d.addProperty("allocatedAt", now);
        d.add("reward", rewardPart);
        return d;
    }

    private static JsonObject find(JsonArray rewards, String uri) {
        for (JsonElement e : rewards) if (e.getAsJsonObject().get("uri").getAsString().equals(uri)) return e.getAsJsonObject();
        return null;
    }

    private static boolean contains(JsonArray codes, String code) {
        for (JsonElement c : codes) if (c.getAsString().equals(code)) return true;
        return false;
    }

    private static boolean remove(JsonArray codes, String code) {
        for (int i = 0; i < codes.size(); i++) if (codes.get(i).getAsString().equals(code)) { codes.remove(i); return true; }
        return false;
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
