package app.credentials

import android.content.Context
import app.crash.CrashReporter
import com.google.gson.reflect.TypeToken
import preferences.PreferenceStore
import com.alsabex.modules.login.api.model.user.TelcoInfo
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * This class manages and persists information for lines on the logged in users account.
 */
@Instrumented
class MultiLinePreferences(context: Context) : PreferenceStore(context, "multiline_preferences") {

    /**
     * In-memory cache of the selected line. While it is null, getSelectedTelcoLine reads storage
     * again.
     */
    private var selectedTelcoLine: TelcoInfo? = null

    /**
     * Holds the information for all lines associated along with the currently logged in user.
     * @return list of [TelcoInfo] items that are associated with the current user account.
     */
    fun getAllTelcoLines(): List<TelcoInfo> {

        // A missing or empty value gives an empty list. Unlike the activated lines, a
        // JsonSyntaxException here reaches the caller.
        val telcoString = preferences.getString(TELCO_LINE_KEY_ALL, "")

        return if (!telcoString.isNullOrEmpty())

            Gson().fromJson(
                telcoString,
                AllTelcoLinesType().type)
        else listOf()
    }

    /**
     * Holds the information for activated lines associated along with the currently logged in
     * user.
     * @return a list of [TelcoInfo] items that are associated with the current user account.
     */
    fun getActivatedTelcoLines(): List<TelcoInfo> {
        val telcoString = preferences.getString(TELCO_LINE_KEY_ACTIVATED, "")

        // Both blank and malformed stored JSON give an empty list.
        return if (telcoString.isNullOrBlank()) emptyList() else try {

            Gson().fromJson(
                telcoString,
                ActivatedTelcoLinesType().type)

        } catch (exception: JsonSyntaxException) {

            // If deserialization fails, fall back to an empty list.
            emptyList()
        }
    }

    /**
     * We maintain the users selected line to persist across the application. The saved line
     * is stored in json format and resolved against the activated lines.
     */
    fun getSelectedTelcoLine(): TelcoInfo? {

        // Resolution runs once. Later calls return the cached line until saveSelectedTelco
        // replaces it.
        if (selectedTelcoLine == null) {

            val allLines = getActivatedTelcoLines()
            val selectedTelcoString = preferences.getString(TELCO_LINE_KEY_SELECTED, "")
            val selectedTelcoSaved = if (selectedTelcoString.isNullOrBlank()) null else try {

                Gson().fromJson(
                    selectedTelcoString,
                    TelcoInfo::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {

                CrashReporter.getInstance().logException(e)
                null

            }

            // For example, with activated lines 1 and 2, a saved line 2 gives line 2. A saved line
            // 3, or an unreadable one, gives line 1. No activated lines gives null.
            val activeLines: List<TelcoInfo>? = allLines.ifEmpty { null }
            val candidateLine = activeLines?.let { lines ->
                val matchingSavedLines = selectedTelcoSaved?.let { saved ->
                    lines.filter { it.serviceInstanceNo == saved.serviceInstanceNo }.takeIf { it.isNotEmpty() }
                }
                matchingSavedLines?.firstOrNull() ?: lines.firstOrNull()
                ?: lines.firstOrNull()
            }

            // Persists the fallback so storage matches the resolved line. It is skipped when the
            // saved line was kept.
            if (candidateLine != null && selectedTelcoSaved?.serviceInstanceNo != candidateLine.serviceInstanceNo) {
                saveSelectedTelco(candidateLine)
            }

            // A null result is not cached, so the next call tries resolution again.
            selectedTelcoLine = candidateLine

        }

        return selectedTelcoLine
    }

    /**
     * Stores a TelcoInfo object that represents a users line of service and flags it as the
     * currently selected line. This metadata is serialized as a json string.
     * @param linkedTelco reference to the selected Telco object for a given line.
     */
    fun saveSelectedTelco(linkedTelco: TelcoInfo) {

        // Updates the cache before writing, so later reads skip resolution.
        selectedTelcoLine = linkedTelco
        val gson = Gson()
        val telcoInfo = gson.toJson(linkedTelco)
        putString(TELCO_LINE_KEY_SELECTED, telcoInfo, true)
    }

    /**
     * @return string representing the currently linked lines mobile number. If no line has
     * been associated then return empty string.
     */
    fun getSelectedLineNumber(): String {
        val telcoLine = getSelectedTelcoLine()
        return telcoLine?.phoneNo ?: ""
    }

    /**
     * @return string representing the ISD country code.
     */
    fun getSelectedCountryCode(): String {
        val telcoLine = getSelectedTelcoLine()
        return telcoLine?.isdCode ?: ""
    }

    /**
     * @return string representing the users unique service identifier.
     */
    fun getSelectedLineIdentifier(): String {
        val telcoLine = getSelectedTelcoLine()
        return telcoLine?.serviceInstanceNo ?: ""
    }

    /**
     * @return the selected line's service instance number, which requests carry as "sin".
     */
    fun getSin(): String = getSelectedLineIdentifier()

    /**
     * @return string representing of the fully formed line number (Country code + Line Number)
     */
    fun getSelectedFullNumber(): String {
        // Always starts with "+". With no selected line the result is just "+".
        return "+${getSelectedCountryCode()}${getSelectedLineNumber()}"
    }

    /**
     * Type definition object for array of [TelcoInfo].
     */
    private class AllTelcoLinesType : TypeToken<List<TelcoInfo>?>()

    /**
     * Type definition object for array of [TelcoInfo].
     */
    private class ActivatedTelcoLinesType : TypeToken<List<TelcoInfo>?>()

    companion object {
        private const val TELCO_LINE_KEY_ALL = "all_telco_lines"
        private const val TELCO_LINE_KEY_ACTIVATED = "activated_telco_lines"
        private const val TELCO_LINE_KEY_SELECTED = "selected_telco_line"
    }
}
