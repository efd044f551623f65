/*
 * Plain Logcat output for Logger2's tree interface.
 */
package logtree

import android.util.Log
import logging.Logger2

/**
 * Writes every log call to the platform log.
 */
class DefaultLogTree : Logger2.Tree() {
    override fun log(priority: Int, tag: String?, message: String?, t: Throwable?) {
        // A null tag becomes "App" and a null message an empty string, because Log.println rejects
        // a null message.
        Log.println(priority, tag ?: "App", message.orEmpty())
    }
}
