/*
 * A TrackingConfig built from an Application, whose screen tracking follows the enabled flag,
 * which is off by default.
 */
package analytics.viewmodel

import android.app.Application
import tracking.TrackingConfig

class TrackingViewModel(application: Application) : TrackingConfig(application) {
    var enabled: Boolean = false

    fun shouldTrackScreens(): Boolean = enabled
}
