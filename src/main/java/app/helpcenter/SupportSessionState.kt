package app.helpcenter

import com.alsabex.api.model.common.Action

/**
 * Process-wide mutable fields; every caller shares and overwrites the same values.
 */
object SupportSessionState {
    var timestamp: Long? = null
    var message: String? = null
    var title: String? = null
    var subtitle: String? = null
    var action: Action? = null
}
