package preferences

import ak.i_2
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.preference.Preference
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import java.util.Objects
import oj.a_2
import utils.FragmentUtils

/**
 * Context and target are cast per use, so each path expects different runtime types.
 */
internal class PushTokenHandler(val context: Any, val target: Any) : Preference.OnPreferenceClickListener,
    FirebaseInAppMessagingDisplay {
    /**
     * Copies the target preference text to the clipboard and returns true to mark the click
     * handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val inputTxt = (target as Preference).p()
        val clipboard: ClipboardManager =
            (context as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("Push Token", inputTxt)
        FragmentUtils.showToast(context as Context, "Push Token Copied!")
        clipboard.setPrimaryClip(clip)
        return true
    }

    /**
     * Here context must be an a_2 and target an Activity, or the casts throw.
     */
    override fun displayMessage(
        inAppMessage: i_2,
        firebaseInAppMessagingDisplayCallbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        val inAppManager = context as a_2
        val activity = target as Activity

        // Only display one message at a time to prevent overlapping.
        if (inAppManager.n == null) {
            // Throws if e is null before any state is stored.
            Objects.requireNonNull(inAppManager.e)

            // Stores the message and callbacks, then displays the in-app message.
            inAppManager.n = inAppMessage
            inAppManager.o = firebaseInAppMessagingDisplayCallbacks
            inAppManager.e(activity)
        }
    }
}
