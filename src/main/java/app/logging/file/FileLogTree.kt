/*
 * Writes log calls as single JSON lines to a java.util.logging Logger, mapping Android priorities
 * to logging levels. Messages below warning are dropped unless their tag contains the Watchman
 * prefix.
 */
package app.logging.file

import android.util.Log

import app.logging2.LogJsonBuilder

import logging.Logger2 as Logs

import java.util.logging.FileHandler
import java.util.logging.Level

/**
 * Builder.build supplies a logger that already has the rolling FileHandler attached.
 */
public class FileLogTree internal constructor(
    priority: Int,
    private val logger: java.util.logging.Logger,
    handler: FileHandler,
    path: String,
    fileLimit: Int
) : Logs.Tree() {
    override fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?) {

        // For example, Log.WARN falls to FINEST; only ERROR and the network priority 15 get their
        // own levels.
        val level = when (priority) {
            Log.ERROR -> Level.SEVERE
            15 -> Level.INFO // network entries
            else -> Level.FINEST
        }

        // below warnings, only messages tagged by Watchman are written
        val filter = if (priority < Log.WARN)
            // For example, DEBUG with tag "Watchman-Sync" is kept, DEBUG with a null tag is
            // dropped, and WARN or above is always kept.
            tag?.contains("Watchman-")?.not() ?: true
        else false

        if (filter) return

        if (priority == 15) {
            logger.log(level, LogJsonBuilder.createEntry(priority).also {
                // The message must be JSON object text; it is nested under the "network" key.
                it.add("network", LogJsonBuilder.gson.parse(message).asJsonObject)
            }.toString() + "\n")
        } else {
            // A null or blank tag is written under the key "Unknown".
            val sanitizedTag = tag
                .orEmpty()
                .ifBlank { "Unknown" }
            logger.log(level, LogJsonBuilder.createEntry(priority).also {
                it.addProperty(sanitizedTag, message)
            }.toString() + "\n")
        }

        // log the stack trace as its own entry
        if (throwable != null) {
            logger.log(level, LogJsonBuilder.createEntry(priority).also {
                it.addProperty("exception", throwable.stackTraceToString())
            }.toString() + "\n")
        }
    }
}
