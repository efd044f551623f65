/*
 * Lists authentication modes and a Gson TypeAdapter that maps each constant to and from its key
 * string.
 */
package com.alsabex.modules.login.api.model.login

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

enum class AuthMode(
    private val key: String
) {

    ENHANCED_SMS("ENHANCED_SMS"),
    EMAIL("EMAIL"),
    ENHANCED_EMAIL_OTP("ENHANCED_EMAIL_OTP");

    fun getKey(): String {
        return key
    }

    class Adapter : TypeAdapter<AuthMode>() {

        override fun write(out: JsonWriter, value: AuthMode?) {
            if (value == null) {
                throw JsonSyntaxException("AuthMode must not be null!")
            }
            out.value(value.getKey())
        }

        override fun read(_in: JsonReader): AuthMode {
            // hasNext is false only at the end of an enclosing array, object or document, so this
            // guard does not catch a JSON null value.
            if (!_in.hasNext()) {
                throw JsonSyntaxException("AuthMode must not be null!")
            }
            // "ENHANCED_EMAIL_OTP" maps to ENHANCED_EMAIL_OTP. Any other string, such as "SMS",
            // throws JsonParseException with the value in its message.
            return when (val value = _in.nextString()) {
                ENHANCED_SMS.key -> ENHANCED_SMS
                EMAIL.key -> EMAIL
                ENHANCED_EMAIL_OTP.key -> ENHANCED_EMAIL_OTP
                else -> throw JsonParseException("Invalid value: " + value)
            }
        }
    }
}
