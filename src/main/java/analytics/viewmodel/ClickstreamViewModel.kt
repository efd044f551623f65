/*
 * A TrackingConfig built from an Application, with mutable clickstream flags, a region that
 * defaults to "sg", and an endpoint.
 */
package analytics.viewmodel

import android.app.Application
import tracking.TrackingConfig

class ClickstreamViewModel(application: Application) : TrackingConfig(application) {
    var enabled: Boolean = false
    var initialized: Boolean = false
    var region: String = "sg"
    var endpoint: String = "https://clickstream.example"
}
