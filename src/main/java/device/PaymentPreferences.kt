package device

import android.content.Context
import prefs.PreferenceStore

/**
 * Stores its values in the "payment_pref" preference file.
 */
class PaymentPreferences(context: Context) : PreferenceStore(context, "payment_pref"), PaymentStore {
}
