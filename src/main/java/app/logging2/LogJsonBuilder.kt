/*
 * Starts JSON log entries: createEntry builds a Gson JsonObject with the current time as
 * Date.toString(), the calling thread's name and a short level label from a table filled once in
 * init.
 */
package app.logging2

import android.util.Log
import android.util.SparseArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Date

object LogJsonBuilder {

    val gson: JsonParser
    private val levelNames = SparseArray<String>();

    init {
        gson = JsonParser()
        levelNames.append(15, "N: ")
        levelNames.append(Log.VERBOSE, "V")
        levelNames.append(Log.DEBUG, "D")
        levelNames.append(Log.INFO, "I")
        levelNames.append(Log.WARN, "W")
        levelNames.append(Log.ERROR, "E")
        levelNames.append(Log.ASSERT, "WTF")
    }

    fun createEntry(level: Int): JsonObject {
        // Levels missing from the table, such as 0, get "U"; Log.ERROR gives "E".
        val levelName = levelNames.get(level) ?: "U"
        val entry = JsonObject()
        entry.addProperty("timestamp", Date().toString())
        entry.addProperty("thread", Thread.currentThread().name)
        entry.addProperty("level", levelName)
        return entry
    }

}
