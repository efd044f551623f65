/*
 * Fragment-result listener that parses the selected telco line from JSON in the result, makes it
 * the shared view model's current line and refreshes the header.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.os.Bundle
import com.alsabex.modules.login.api.model.user.TelcoInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class TelcoProfileCallback(
    private val fragment: DashboardPagerFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, value: Bundle) {
        // A missing or blank value becomes null, so nothing changes.
        val telcoProfileString = value.getString("s_selected_telco_profile", "")?.takeIf { it.isNotBlank() }
        if (telcoProfileString != null) {
            val telcoInfo = if (telcoProfileString.isNullOrBlank()) null else try {
                Gson().fromJson(telcoProfileString, TelcoInfo::class.java)
            } catch (e: JsonSyntaxException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            if (telcoInfo != null) {
                fragment.sharedViewModel.onSelectTelcoLine(telcoInfo)
                fragment.updateTelcoHeader()
            }
        }
    }
}
