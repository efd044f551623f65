/*
 * Defines the OTP request types and a Gson TypeAdapter that serializes each constant as its key
 * and parses it back by exact match.
 */
package com.alsabex.modules.login.api.model.login

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

enum class RequestType(
    private val key: String
) {

    REGISTER_WITH_OTP("REGISTER_WITH_OTP"),
    VERIFY_EMAIL_OTP("VERIFY_EMAIL_OTP"),
    LOGIN_MOBILE_OTP("LOGIN_MOBILE_OTP"),
    LOGIN_EMAIL_OTP("LOGIN_EMAIL_OTP");

    fun getKey(): String {
        return key
    }

    class Adapter : TypeAdapter<RequestType>() {

        /**
         * Writing null throws JsonSyntaxException, so a null field cannot be emitted through this
         * adapter.
         */
        override fun write(out: JsonWriter, value: RequestType?) {
            if (value == null) {
                throw JsonSyntaxException("RequestType must not be null!")
            }
            out.value(value.getKey())
        }

        override fun read(_in: JsonReader): RequestType {
            if (!_in.hasNext()) {
                throw JsonSyntaxException("AuthMode must not be null!")
            }
            // Keys equal the constant names, so "LOGIN_MOBILE_OTP" parses to LOGIN_MOBILE_OTP. A
            // new constant also needs a branch here, or reading its key throws JsonParseException.
            return when (val value = _in.nextString()) {
                REGISTER_WITH_OTP.key -> REGISTER_WITH_OTP
                VERIFY_EMAIL_OTP.key -> VERIFY_EMAIL_OTP
                LOGIN_MOBILE_OTP.key -> LOGIN_MOBILE_OTP
                LOGIN_EMAIL_OTP.key -> LOGIN_EMAIL_OTP
                else -> throw JsonParseException("Invalid value: " + value)
            }
        }
    }
}
