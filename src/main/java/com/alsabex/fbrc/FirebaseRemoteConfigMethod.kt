/*
 * Reads one remote config string by the annotation's key and converts it to the declared return
 * type. Strings pass through unchanged, numbers are parsed and other types go through Gson. A
 * primitive boolean with checkUser set is instead read as a JSON user-targeting payload: a user in
 * the always-enabled list wins over the always-disabled list, and anyone else gets the payload's
 * enabled flag.
 */
package com.alsabex.fbrc

import app.api.annotations.UserCheckedMethod
import app.remoteconfig.MethodInvoker
import app.remoteconfig.ValueResolver
import com.google.gson.Gson
import crash.CrashReporter
import logging.Logger
import login.LoginPreference
import remoteconfig.UserTargetingConfig

/**
 * A [MethodInvoker] that reads a value from Firebase remote config
 */
class FirebaseRemoteConfigMethod<T>(

    private val source: ValueResolver,
    private val userIdProvider: LoginPreference,
    private val gson: Gson,
    private val annotation: UserCheckedMethod,
    private val returnType: Class<*>
) : MethodInvoker<T> {

    /**
     * The arguments are ignored. A numeric parse failure propagates as NumberFormatException.
     */
    override fun invoke(args: Array<Any?>?): T {
        // Queries remote config and returns a string
        val config = source.resolve(annotation.key)

        Logger.d("${annotation.key} -> $config")
        // Converts the raw string to the method's return type
        val value: Any? = when (returnType) {
            String::class.java -> config
            // This matches only primitive boolean, so a boxed Boolean return type goes to the Gson
            // branch.
            Boolean::class.javaPrimitiveType -> {
                if (annotation.checkUser) {
                    try {
                        evaluateRollout(config)
                    } catch (e: Exception) {
                        // A malformed targeting payload is reported and reads as false instead of
                        // throwing.
                        val invalidRawConfig =
                            InvalidRawconfig("Invalid RC payload for ${annotation.key}: $config", e)
                        CrashReporter.getInstance().record(invalidRawConfig)
                        false
                    }
                } else {
                    // Only "true", in any letter case, gives true.
                    config.toBoolean()
                }
            }
            Int::class.javaPrimitiveType -> config.toInt()
            Long::class.javaPrimitiveType -> config.toLong()
            Float::class.javaPrimitiveType -> config.toFloat()
            Double::class.javaPrimitiveType -> config.toDouble()
            else -> {
                try {
                    gson.fromJson<Any>(config, returnType)
                } catch (e: Exception) {
                    // A Gson failure is rethrown with the original exception as its cause.
                    throw UnsupportedOperationException(
                        "I don't know how to handle your return type", e
                    )
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private fun evaluateRollout(config: String): Boolean {
        val userTargetingConfig =
            gson.fromJson(config, UserTargetingConfig::class.java)

        // A failed user id lookup is treated the same as having no user.
        val userId = try {
            userIdProvider.getUserId()
        } catch (e: Exception) {
            null
        }

        // With no user, only the global flag counts, and a null parse result gives false.
        if (userId.isNullOrBlank()) {
            return userTargetingConfig?.enabled ?: false
        }

        return userTargetingConfig?.let {
            when {
                // An id found in both lists gives true, because the always-enabled list is checked
                // first. Ids are compared ignoring case.
                containsUserId(userTargetingConfig.alwaysEnabledUsers.orEmpty(), userId) -> true
                containsUserId(userTargetingConfig.alwaysDisabledUsers.orEmpty(), userId) -> false
                else -> userTargetingConfig.enabled
            }
        } == true
    }

    private fun containsUserId(userIds: List<String>, userId: String?): Boolean {
        return userIds.any { id -> id.equals(userId, ignoreCase = true) }
    }

    class InvalidRawconfig(msg: String, cause: Throwable) : Exception(msg, cause)
}
