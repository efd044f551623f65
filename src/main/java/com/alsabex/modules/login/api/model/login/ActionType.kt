/*
 * Enumerates OTP action types and provides a Gson TypeAdapter that writes each constant as its key
 * string and reads it back.
 */
package com.alsabex.modules.login.api.model.login

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

enum class ActionType(
    private val key: String
) {

    LOGIN_OTP("LOGIN_OTP"),
    EMAIL_OTP("EMAIL_OTP"),
    REGISTER_OTP("REGISTER_OTP");

    fun getKey(): String {
        return key
    }

    class Adapter : TypeAdapter<ActionType>() {

        /**
         * Nulls are rejected with JsonSyntaxException rather than written as JSON null.
         */
        override fun write(out: JsonWriter, value: ActionType?) {
            if (value == null) {
                throw JsonSyntaxException("Actions must not be null!")
            }
            out.value(value.getKey())
        }

        override fun read(_in: JsonReader): ActionType {
            if (!_in.hasNext()) {
                throw JsonSyntaxException("Actions must not be null!")
            }
            // Matching is exact and case-sensitive: "LOGIN_OTP" yields LOGIN_OTP, while
            // "login_otp" throws JsonParseException. A JSON null token passes hasNext but makes
            // nextString throw.
            return when (val value = _in.nextString()) {
                LOGIN_OTP.key -> LOGIN_OTP
                EMAIL_OTP.key -> EMAIL_OTP
                REGISTER_OTP.key -> REGISTER_OTP
                else -> throw JsonParseException("Invalid value: " + value)
            }
        }
    }
}
