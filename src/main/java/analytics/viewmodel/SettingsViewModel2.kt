/*
 * A TrackingConfig built from an Application, with an active flag that defaults to true and an
 * optional label.
 */
package analytics.viewmodel

import android.app.Application
import tracking.TrackingConfig

class SettingsViewModel2(application: Application) : TrackingConfig(application) {
    var active: Boolean = true
    var label: String? = null
}
