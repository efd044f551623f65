/*
 * A TrackingConfig built with the argument 0, with a protected constructor that takes no
 * arguments.
 */
package analytics.viewmodel

import tracking.TrackingConfig

class ProtectedTrackingViewModel protected constructor() : TrackingConfig(0)
