package app.mapping

import android.content.Context
import android.content.SharedPreferences
import app.base.BaseController

/**
 * Stores quilt values in shared preferences.
 *
 * @param context Context to make use if shared preferences.
 */
class LoadingController(var context: Context) : BaseController() {

    private val prefsName = "quilt-prefs"
    val positionKey = "position"
    val rewardCounterKey = "REWARD_COUNTER"

    /**
     * Uses apply, so the write is queued and the call returns at once.
     */
    fun savePosition(position: Int) = putIntValue(positionKey, position, false)

    /**
     * With commit true the write is synchronous; the commit result is not returned to the caller.
     */
    fun putIntValue(key: String, value: Int, commit: Boolean) {

        val editor = prefs.edit()
        editor.putInt(key, value)

        when (commit) {

            true -> editor.commit()

            false -> editor.apply()
        }
    }

    /**
     * Reference on [SharedPreferences].
     */
    val prefs: SharedPreferences get() = context.getSharedPreferences(
        prefsName,
        Context.MODE_PRIVATE)
}
