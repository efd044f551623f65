/*
 * A mutable holder filled in newInstance's configuration block; each text or label left null hides
 * the matching view in the sheet.
 */
package app.dashboard.listeners

import android.os.Bundle
import com.alsabex.api.model.common.Action

class DialogArguments {
    var title: String? = null
    var imageUrl: String? = null
    var message: String? = null
    var positiveLabel: String? = null
    var positiveAction: Action? = null
    var negativeLabel: String? = null
    var negativeAction: Action? = null
    var extras: Bundle? = null
}
