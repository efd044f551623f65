/*
 * Shows usage records for one period and usage type, taken from the fragment arguments, and lets
 * the user ask for them by email. initViews writes the arguments into UsageLogsViewModel, starts
 * the report load and fills the header texts. Each state passed to loadReport then switches the
 * screen between the record list, a no-records message and an email-sent dialog. The button opens
 * a confirmation dialog whose positive action goes to an EmailConfirmListener built with this
 * fragment.
 */
package com.alsabex.selfcare.v2.usagelogs.view

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.ListScreenBinding
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.bills.BillsViewModel
import com.alsabex.selfcare.ui.fragment.BaseFragment2
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.usagelogs.model.UsageLogsRequest
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel.UiState
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel.UsageAction
import ui.usage.UsageLogAdapter
import java.util.Locale
import le.EmailConfirmListener
import m8.toDateString
import cdr.CdrReportList as CdrReportItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import app.viewmodel.ResultViewModel
import app.credentials.CredentialsPreferences
import app.credentials.MultiLinePreferences

class UsageLogsConfirmationFragment : BaseFragment2() {

    override val isFullScreen = false
    override val layoutId = R.layout.fragment_usage_logs_confirmation

    lateinit var binding: ListScreenBinding
    private val usageLogsViewModel by viewModel<UsageLogsViewModel>()
    private val apiService by inject<CredentialsPreferences>()
    private val accountService by inject<MultiLinePreferences>()
    private val billsViewModel by viewModel<BillsViewModel>()

    override fun getViewModel(): UsageLogsViewModel = usageLogsViewModel

    override fun onRefresh() {}

    override fun initViews(view: View) {
        initDataBinding(view)
        setTitle(getString("usage_logs_title"))
        // DEFAULT_ARG is used only when the arguments bundle itself is null; a missing key on a
        // present bundle already gives 0 from getLong.
        val startDate = arguments?.getLong("start_time") ?: DEFAULT_ARG.toLong()
        val endDate = arguments?.getLong("end_time") ?: DEFAULT_ARG.toLong()

        val type = arguments?.getString("type") ?: ""

        getViewModel().startDate.value = startDate
        getViewModel().endDate.value = endDate
        // Upper-casing with Locale.ROOT keeps the result independent of the device locale. The
        // result must match a UsageType constant name, or valueOf throws IllegalArgumentException.
        getViewModel().usageType.value = UsageLogsRequest.UsageType.valueOf(type.uppercase(Locale.ROOT))

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; the progress bar
        // is visible only while the state is Result2.Cleared.
        getViewModel().uiState.observe(
            viewLifecycleOwner,
            Observer {
                binding.progressBar.visibility =
                    if (it is ResultViewModel.Result2.Cleared) View.VISIBLE else View.INVISIBLE
            })

        // The request gets the raw type string and the two timestamps, not the upper-cased enum
        // stored above.
        getViewModel().handleAction(UsageAction.LoadCdrReport(type, startDate, endDate))


        // The start date goes to subtitleText and the end date to headerText, both formatted with
        // the view model's shortDateFormat.
        binding.subtitleText.text = startDate.toDateString(getViewModel().shortDateFormat)
        binding.headerText.text = endDate.toDateString(getViewModel().shortDateFormat)
        binding.footerText.text = type


        val number = accountService.getSelectedLineNumber()
        binding.emptyText.text = number

        binding.button.setOnClickListener {
            showEmailConfirmationDialog(this, it)
        }

    }


    private fun initDataBinding(view: View) {
        binding = ListScreenBinding.bind(view).also {
            it.onFragment = this
        }
    }

    /**
     * Accepts a state of any type. The progress bar is hidden first, and a state other than
     * CdrLoaded, NoData or EmailSent changes nothing else.
     */
    override fun <T> loadReport(result: T) {

        binding.progressBar.visibility = View.INVISIBLE

        if (result is UiState.CdrLoaded) {
            val data = result.cdrRecords
            binding.button.isEnabled = true
            binding.textViewNoRecords.visibility = View.GONE
            // A null record list shows an empty list here instead of the no-records message.
            val records = data.list ?: emptyList<CdrReportItem>()
            val usageAdapter = UsageLogAdapter(records, getViewModel())

            binding.recycleviewUsage.run {
                visibility = View.VISIBLE
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context)
                adapter = usageAdapter
                setHasFixedSize(true)
            }

        } else if (result is UiState.NoData) {
            // The email button stays disabled while there are no records.
            binding.button.isEnabled = false
            binding.recycleviewUsage.visibility = View.GONE
            binding.textViewNoRecords.visibility = View.VISIBLE
        } else if (result is UiState.EmailSent) {
            val dialog = CommonDialog.make {
                title = getString("usage_dialog_email_title")
                message = getString("usage_sent_success")
                positiveButtonText = getString("usage_okay")
            }
            dialog.show(parentFragmentManager, CommonDialog.TAG)
        }

    }

    companion object {
        // Asks for confirmation before the usage report is e-mailed, underlining the address.
        fun showEmailConfirmationDialog(fragment: UsageLogsConfirmationFragment, view: View) {
            val emailMessage = getString("usage_dialog_email_message")
            // The address comes from BillsViewModel's user details; the private billsViewModel is
            // reachable because this companion is nested in the fragment class.
            val email = fragment.billsViewModel.userDetails.getEmail()
            val s = SpannableString(
                buildString {
                    append(emailMessage)
                    append(" ")
                    append(email)
                    append("?")
                }
            )
            s.setSpan(UnderlineSpan(), s.length - email.length, s.length, 0)
            CommonDialog.make {
                title = getString("usage_dialog_email_title")
                message = s
                positiveButtonText = getString("whatsapp_update_confirm_button")
                negativeButtonText = getString("cancel")
                positiveListener = EmailConfirmListener(fragment)
            }.show(fragment.parentFragmentManager, CommonDialog.TAG)
        }

        /**
         * Fallback start and end time when the fragment has no arguments bundle.
         */
        const val DEFAULT_ARG = 0
    }

}
