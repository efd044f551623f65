/*
 * Configures and builds a FileLogTree backed by a rolling java.util.logging FileHandler. build
 * joins dir and filename into one path, creates a RollingFileLogger, attaches a FileHandler using
 * LogFormatter, and stops records from reaching parent handlers. dir must be set before build is
 * called. equals and hashCode compare all six properties.
 */
package app.logging.file

import app.logging2.LogFormatter

import java.io.IOException
import java.util.Objects
import java.util.logging.FileHandler
import java.util.logging.Level

public class Builder internal constructor(
    public var filename: String = "ccl%g.log",
    public var dir: String? = null,
    public var priority: Int = 0,
    public var sizeLimit: Int = 500000, // bytes
    public var fileLimit: Int = 3,
    public var appendToFile: Boolean = true
) {

    @Throws(NullPointerException::class, IOException::class)
    public fun build(): FileLogTree {
        // A null dir throws a NullPointerException with this message before any file is touched.
        val directory: String = Objects.requireNonNull<String>(dir, "Dir cannot be null")
        val path = listOf(directory, filename).joinWithClean()

        val logger = RollingFileLogger("RollingFileBuilder")
        logger.level = Level.ALL

        // An existing first handler is reused; otherwise a new FileHandler is opened at path,
        // which can throw IOException.
        val handler = if (logger.handlers.isEmpty()) {
            FileHandler(path, sizeLimit, fileLimit, appendToFile).apply {
                formatter = LogFormatter()
            }.also {
                logger.addHandler(it)
            }
        } else logger.handlers[0] as FileHandler

        // don't send to elsewhere (especially the console)
        logger.useParentHandlers = false

        return FileLogTree(priority, logger, handler, path, fileLimit)
    }

    override fun toString(): String = "Builder(filename=$filename, dir=$dir, priority=$priority, sizeLimit=$sizeLimit, fileLimit=$fileLimit, appendToFile=$appendToFile)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Builder) return false

        if (filename != other.filename) return false
        if (dir != other.dir) return false
        if (priority != other.priority) return false
        if (sizeLimit != other.sizeLimit) return false
        if (fileLimit != other.fileLimit) return false
        return appendToFile == other.appendToFile
    }

    /**
     * Combines the same fields that equals compares, using the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = filename.hashCode()
        result = 31 * result + (dir?.hashCode() ?: 0)
        result = 31 * result + priority
        result = 31 * result + sizeLimit
        result = 31 * result + fileLimit
        result = 31 * result + (if (appendToFile) 1 else 0)
        return result
    }
}

// Joins the trimmed parts into one path, keeping a single "/" between them
private fun List<String>.joinWithClean(): String {
    val sb = StringBuilder()
    var endsWithSlash = false
    for (part in this) {
        // trim with this predicate strips spaces and control characters from both ends.
        val clean = part.trim { it <= ' ' }
        // While nothing has been written yet, each part is taken as-is, even if it is empty or
        // starts with a slash.
        if (sb.isEmpty()) {
            sb.append(clean)
        } else {
            // Empty later parts are skipped without updating endsWithSlash.
            if (clean.isEmpty()) continue
            if (endsWithSlash) {
                // For example, "/data/logs/" followed by "/ccl%g.log" gives
                // "/data/logs/ccl%g.log"; a lone "/" adds nothing.
                if (clean.startsWith("/")) {
                    if (clean.length > 1) {
                        sb.append(clean.substring(1))
                    }
                } else {
                    sb.append(clean)
                }
            } else if (clean.startsWith("/")) {
                sb.append(clean)
            } else {
                // For example, "logs" followed by "a.log" gives "logs/a.log".
                sb.append("/")
                sb.append(clean)
            }
        }
        endsWithSlash = clean.endsWith("/")
    }
    return sb.toString()
}
