/*
 * Implements PaymentSettings on a PreferenceStore created with the name "payment_pref".
 */
package device

import android.content.Context
import preferences.PreferenceStore

class PaymentPreferences(context: Context) : PreferenceStore(context, "payment_pref"), PaymentSettings {
}
