/*
 * Singleton holding one support message's details; @JvmField makes each a static Java field, all
 * null until set.
 */
package app.helpcenter

import com.alsabex.api.model.common.Action

object SupportSessionState {
    @JvmField var timestamp: Long? = null
    @JvmField var message: String? = null
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var action: Action? = null
}
