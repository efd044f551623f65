/*
 * Lets a settings screen copy a displayed push token: a click on any preference it is attached to
 * takes the summary of a second, target preference and puts that text on the system clipboard as
 * plain text.
 */
package preferences

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.preference.Preference
import android.widget.Toast

/**
 * Copies the push token shown by the target preference to the clipboard.
 */
internal class PushTokenHandler(val context: Any, val target: Any) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        // Reads the summary of target rather than of the clicked preference; target must be a
        // Preference and context a Context, or these casts throw ClassCastException.
        val inputTxt = (target as Preference).summary
        val clipboard: ClipboardManager =
            (context as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("Push Token", inputTxt)
        // The toast is shown before setPrimaryClip runs.
        Toast.makeText(context as Context, "Push Token Copied!", Toast.LENGTH_SHORT).show()
        clipboard.setPrimaryClip(clip)
        // Returning true marks the click as handled.
        return true
    }
}
