package support

import androidx.activity.ComponentActivity
import com.alsabex.selfcare.util.PermissionRequester
import com.alsabex.selfcare.v2.dialogs.CommonDialog

/**
 * Positive button of a permission rationale dialog: asks for the permission again.
 */
class RationaleListener<T>(private val activity: T) : CommonDialog.ActionListener
        where T : ComponentActivity, T : PermissionRequester {
    override fun onAction() {
        activity.requestPermission(activity)
    }
}
