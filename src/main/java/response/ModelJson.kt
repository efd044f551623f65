/*
 * Static JSON readers for account models, exposed to Java through JvmStatic. One builds a price
 * from a nested object; the other reads a flag sent either as an int or as a boolean.
 */
package response

import com.alsabex.api.model.account.PriceModel
import org.json.JSONObject

/**
 * JSON helpers of the account model parsers, moved out of app.support2.BaseInstrumentationImpl (which does not
 * build: library code is merged into it).
 */
object ModelJson {

    @JvmStatic
    fun parsePrice(json: JSONObject?): PriceModel? {
        // A missing nested object gives a null price rather than a zero one.
        if (json != null) {
            // optString turns a missing prefix or postfix into empty text, not null.
            val prefix = json.optString("prefix")
            val postfix = json.optString("postfix")
            // Missing value or discount become NaN, not 0.
            val value = json.optDouble("value")
            val discount = json.optDouble("discount")
            return PriceModel(prefix, value, postfix, discount)
        }
        return null
    }

    /**
     * Reads [key] as an int flag (1 means true); falls back to a boolean when the key holds no int.
     */
    @JvmStatic
    fun optBooleanFlag(json: JSONObject, key: String): Boolean {
        // -1 means the value did not read as an int. An int -1 therefore also falls back, and
        // optBoolean reads it as false.
        val flag = json.optInt(key, -1)
        // For {"k": 2} the flag is 2, not -1, so the result is false without consulting
        // optBoolean.
        val isSet = flag == 1
        // Boolean true and the string "true" read true through the fallback. Int 1 and the
        // string "1" read true. Any other int reads false.
        return if (flag == -1) json.optBoolean(key, false) else isSet
    }
}
