/*
 * An open base that holds the application; debug stays off until a caller sets it.
 */
package tracking

import android.app.Application

/**
 * Settings of one tracking service, made for the application before the service is set up.
 */
open class TrackingConfig(val application: Application) {
    var debug: Boolean = false
}
