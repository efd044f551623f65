// Part of the stand-in backend (stubs/server): start-up and sign-in endpoints (global config, localisation,
// one-time codes, tokens, profile, devices, logout, analytics preference, consent).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class SignIn {
    private SignIn() {}

    static void register(StubServer s) {
        s.route("GET", "(?:.*/)?config/global", r -> {
            JsonObject config = new JsonObject();
            config.add("country_config", s.seed.get("country_config"));
            config.add("validations", s.seed.get("validations"));
            return config;
        });
        s.route("GET", "(?:.*/)?localisation/languages", r -> {
            JsonObject result = new JsonObject();
            result.add("languages", s.seed.get("languages"));
            return result;
        });
        s.route("GET", "(?:.*/)?localisation/language/keys", r -> {
            String lang = r.query.getOrDefault("langCode", "");
            boolean known = false;
            for (JsonElement l : s.seed.getAsJsonArray("languages")) known |= l.getAsJsonObject().get("locale").getAsString().equals(lang);
            known |= Settings.of(s).offers(lang);
            if (!known) throw new StubServer.Failure(404, 404002, "ERROR_LANGUAGE_NOT_FOUND", "Unknown language " + lang);
            JsonArray keys = new JsonArray();
            for (Map.Entry<String, JsonElement> e : s.strings.entrySet()) {
                JsonObject kv = new JsonObject();
                kv.addProperty("key", e.getKey());
                kv.addProperty("value", Settings.of(s).text(s, lang, e.getKey()));
                keys.add(kv);
            }
            JsonObject result = new JsonObject();
            result.addProperty("language", lang);
            result.add("keys", keys);
            return result;
        });
        s.route("POST", "signin/otp", r -> {
            String phone = firstNonNull(r.str("phone_no"), r.str("msisdn"), r.str("identifier"), r.str("email"));
            if (phone == null || s.key(phone).isEmpty()) {
                throw new StubServer.Failure(400, 400001, "ERROR_INVALID_PHONE_NUMBER", "A phone number or email is required");
            }
            if (s.userByPhone(phone) == null) {
                throw new StubServer.Failure(404, 404001, "ERROR_USER_NOT_FOUND", "No subscriber has this number");
            }
            return otpReply(s.newOtp(phone));
        });
        s.route("POST", "signin/otp-resend", r -> {
            StubServer.Otp old = r.str("requestId") == null ? null : s.otps.remove(r.str("requestId"));
            if (old == null) throw new StubServer.Failure(400, 400002, "ERROR_OTP_REQUEST_NOT_FOUND", "No code was requested");
            return otpReply(s.newOtp(old.phone));
        });
        s.route("GET", "signin/check-otp/([^/]+)", r -> {
            StubServer.Otp otp = s.otps.get(r.match.group(1));
            if (otp == null) throw new StubServer.Failure(404, 404003, "ERROR_OTP_REQUEST_NOT_FOUND", "No code was requested");
            JsonObject result = new JsonObject();
            result.addProperty("otpCode", otp.code);
            return result;
        });
        s.route("POST", "signin/validate-otp", r -> {
            JsonObject mobileAuth = r.body == null || !r.body.has("mobile_auth") ? null : r.body.getAsJsonObject("mobile_auth");
            String requestId = firstNonNull(r.str("requestId"), mobileAuth == null ? null : str(mobileAuth, "requestId"));
            String code = firstNonNull(r.str("otpCode"), mobileAuth == null ? null : str(mobileAuth, "otp_code"));
            StubServer.Otp otp = requestId == null ? null : s.otps.get(requestId);
            if (otp == null || otp.expiresAt < System.currentTimeMillis()) {
                throw new StubServer.Failure(400, 400003, "ERROR_OTP_EXPIRED", "The code has expired");
            }
            if (!otp.code.equals(code)) {
                throw new StubServer.Failure(400, 400004, "ERROR_INVALID_OTP", "The code is incorrect");
            }
            s.otps.remove(requestId);
            JsonObject user = s.userByPhone(otp.phone);
            boolean first = !user.has("signed_in_before");
            user.addProperty("signed_in_before", true);
            return tokenReply(s, user.get("user_id").getAsString(), first);
        });
        s.route("GET", "users", r -> profile(r.user(), "true".equals(r.query.get("include_telco"))));
        s.route("PUT", "users/devices", r -> device(s, r, r.str("device_id")));
        s.route("POST", "devices/([^/]+)/update", r -> device(s, r, r.match.group(1)));
        s.route("GET", "users/token", r -> {
            String token = r.header("X-AUTH");
            String userId = s.tokens.verify(token, true);
            // a refresh the server refuses is a 403: the app's refresh authenticator then ends the session
            if (userId == null || !s.users.containsKey(userId)) {
                throw new StubServer.Failure(403, 403001, "ERROR_FORBIDDEN", "Session can't be renewed");
            }
            s.tokens.revoke(token);
            return tokenReply(s, userId, false);
        });
        s.route("POST", "users/logout", r -> {
            String userId = r.user().get("user_id").getAsString();
            s.tokens.revoke(r.header("X-AUTH"));
            s.devices.values().removeIf(d -> userId.equals(str(d, "user_id")));
            return null;
        });
        s.route("GET", "users/analytics-preferences/APP", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("enabled", r.user().get("analytics_enabled").getAsBoolean());
            return result;
        });
        s.route("PUT", "users/analytics-preferences/APP", r -> {
            JsonObject user = r.user();
            if (r.body == null || !r.body.has("enabled")) throw new StubServer.Failure(400, 400005, "ERROR_BAD_REQUEST", "enabled is required");
            user.addProperty("analytics_enabled", r.body.get("enabled").getAsBoolean());
            return null;
        });
        s.route("POST", "user/consent/submit", r -> {
            JsonObject user = r.user();
            if (r.body == null) throw new StubServer.Failure(400, 400005, "ERROR_BAD_REQUEST", "A consent is required");
            JsonObject consent = r.body.deepCopy();
            consent.addProperty("user_id", user.get("user_id").getAsString());
            synchronized (s.consents) { s.consents.add(consent); }
            return null;
        });
        // The post-login tutorial (a quilt page): one card per line of the signed-in subscriber, naming its number and
        // plan; every card but the last offers skip, the last one finishes.
        s.route("GET", "(?:.*/)?quilt/page/app-onboarding", r -> {
            JsonObject user = r.user();
            JsonArray lines = user.getAsJsonArray("lines");
            JsonArray cards = new JsonArray();
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i).getAsJsonObject();
                JsonObject buttons = new JsonObject();
                if (i < lines.size() - 1) buttons.add("skip", button(s, "skip", "skip"));
                buttons.add("next", button(s, "continue_", "next"));
                JsonObject data = new JsonObject();
                data.addProperty("bg_color", "#FFFFFF");
                data.addProperty("title", str(line, "plan"));
                data.addProperty("message", "0" + str(line, "phone_no"));
                data.addProperty("lottie_url", "");
                data.add("buttons", buttons);
                JsonObject card = new JsonObject();
                card.addProperty("type", "tutorial-card-animated");
                card.add("data", data);
                cards.add(card);
            }
            JsonObject carousel = new JsonObject();
            carousel.addProperty("type", "carousel");
            carousel.add("components", cards);
            return StubServer.quiltPage(carousel);
        });
        // The profile tab's page (a quilt page): the subscriber's name and email over their picture and a log-out button.
        s.route("GET", "(?:.*/)?quilt/page/profile_v2", r -> {
            JsonObject user = r.user();
            JsonObject header = new JsonObject();
            header.addProperty("title", str(user, "first_name") + " " + str(user, "last_name"));
            header.addProperty("subtitle", str(user, "email"));
            JsonObject logout = new JsonObject();
            logout.addProperty("type", "logout-user");
            logout.add("data", new JsonObject());
            JsonObject title = new JsonObject();
            title.addProperty("title", s.strings.get("logout").getAsString());
            JsonObject button = new JsonObject();
            button.addProperty("type", "tile-button-secondary-destructive");
            button.add("data", title);
            button.add("action", logout);
            JsonArray components = new JsonArray();
            components.add(Settings.profileCard(user));
            components.add(button);
            JsonObject section = new JsonObject();
            section.addProperty("type", "list-card");
            section.add("header", header);
            section.add("components", components);
            return StubServer.quiltPage(section);
        });
    }

    /** A tutorial card's button: its text from the localisation keys and the action it takes. */
    private static JsonObject button(StubServer s, String textKey, String action) {
        JsonObject button = new JsonObject();
        button.addProperty("title", s.strings.has(textKey) ? s.strings.get(textKey).getAsString() : textKey);
        button.addProperty("action", action);
        return button;
    }

    private static JsonObject otpReply(String requestId) {
        JsonObject result = new JsonObject();
        result.addProperty("requestId", requestId);
        result.addProperty("expiresIn", StubServer.OTP_SECONDS);
        return result;
    }

    private static JsonObject tokenReply(StubServer s, String userId, boolean firstLogin) {
        JsonObject result = new JsonObject();
        result.addProperty("auth_token", s.tokens.issue(userId));
        result.addProperty("accessToken", s.tokens.issue(userId));
        result.addProperty("first_login", firstLogin);
        return result;
    }

    private static Object device(StubServer s, StubServer.Request r, String deviceId) {
        JsonObject user = r.user();
        if (deviceId == null || deviceId.isEmpty()) throw new StubServer.Failure(400, 400006, "ERROR_BAD_REQUEST", "device_id is required");
        JsonObject device = r.body == null ? new JsonObject() : r.body.deepCopy();
        device.addProperty("device_id", deviceId);
        device.addProperty("user_id", user.get("user_id").getAsString());
        s.devices.put(deviceId, device);
        return null;
    }

    static JsonObject profile(JsonObject user, boolean withTelco) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", user.get("user_id").getAsString());
        for (String key : new String[] {"first_name", "last_name", "email", "phone_no", "isd_code", "email_confirmed", "image_url"}) {
            p.add(key, user.get(key));
        }
        p.addProperty("phone_confirmed", true);
        p.addProperty("user_type", "CUSTOMER");
        p.addProperty("telco_user", true);
        if (withTelco) {
            JsonArray lines = new JsonArray();
            for (JsonElement e : user.getAsJsonArray("lines")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("service_instance_no", str(line, "service_instance_no"));
                info.add("service_account_email", user.get("email"));
                info.addProperty("customer_name", str(user, "first_name") + " " + str(user, "last_name"));
                info.add("isd_code", user.get("isd_code"));
                info.addProperty("phone_no", str(line, "phone_no"));
                info.addProperty("activation_date", str(line, "activation_date"));
                info.addProperty("status", str(line, "status"));
                JsonObject billing = new JsonObject();
                billing.addProperty("billing_account_number", str(line, "billing_account_number"));
                billing.addProperty("billing_cycle_name", str(line, "billing_cycle_name"));
                billing.addProperty("customer_account", str(line, "customer_account"));
                billing.addProperty("customer_ported", false);
                billing.addProperty("customer_ported_status", "NONE");
                billing.addProperty("order_reference_number", str(line, "order_reference_number"));
                billing.addProperty("referral_code", str(line, "referral_code"));
                billing.addProperty("service_instance_base_plan_name", str(line, "plan"));
                info.add("circles_info", billing);
                lines.add(info);
            }
            p.add("telco_info", lines);
        }
        return p;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    @SafeVarargs
    private static <T> T firstNonNull(T... values) {
        for (T v : values) if (v != null) return v;
        return null;
    }
}
