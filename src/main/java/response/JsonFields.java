/*
 * Static helpers the account parsers call. They read strings that tolerate null, parse UTC
 * timestamps and map names to the account enums through one shared reflective lookup.
 */
package response;

import com.alsabex.api.model.account.AddonType;
import com.alsabex.api.model.account.PaymentType;
import com.alsabex.api.model.account.UnitType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * The app's JSON field helpers for the account models.
 */
public final class JsonFields {

    /**
     * No instances; only the static methods are used.
     */
    private JsonFields() {
    }

    /** The string under the key, or null when the key is absent or holds JSON null. */
    public static String optString(JSONObject json, String key) {
        // A null object also yields null instead of throwing.
        if (json == null || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    /** A backend UTC timestamp (yyyy-MM-dd'T'HH:mm:ss'Z'); null when empty or not in that form. */
    public static Date parseUtcDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        // A new formatter is made per call because SimpleDateFormat holds parse state and is not
        // thread-safe. Locale.US keeps the parse independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // The trailing Z is a literal in the pattern, so the zone comes from this line:
        // "2020-01-02T03:04:05Z" parses as 03:04:05 UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static AddonType addonType(String type) {
        return byName(AddonType.class, type);
    }

    public static PaymentType paymentType(String payment) {
        return byName(PaymentType.class, payment);
    }

    public static UnitType unitType(String unit) {
        return byName(UnitType.class, unit);
    }

    /** The constant whose name is the string, or null for an unknown or missing name. */
    private static <E extends Enum<E>> E byName(Class<E> type, String name) {
        // An exact, case-sensitive match on the constant name, so a lower-case name never matches.
        // A null name matches nothing and gives null.
        for (E constant : type.getEnumConstants()) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        return null;
    }
}
