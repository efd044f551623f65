/*
 * On confirm it gets the fragment's view model at tap time and passes the SendEmail action to it;
 * the dialog itself sends nothing.
 */
package le

import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsConfirmationFragment
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel

/** The user confirmed emailing the call records: asks the backend to send them. */
class EmailConfirmListener(private val fragment: UsageLogsConfirmationFragment) : CommonDialog.ButtonClickListener {
    override fun onButtonClick() {
        fragment.getViewModel().handleAction(UsageLogsViewModel.UsageAction.SendEmail)
    }
}
