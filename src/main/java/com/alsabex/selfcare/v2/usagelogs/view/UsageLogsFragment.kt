/*
 * Builds a record-request form whose two date labels start at 31 days ago and now, and feeds every
 * date change into UsageLogsViewModel through SetDateFilter. onRefresh asks the view model for the
 * config, and loadReport fills the type spinner once a ConfigLoaded state comes back. The end-date
 * label opens a picker limited to the last 31 days. The start label, the spinner and the continue
 * button hand their events to separate listener classes that receive this fragment.
 */
package com.alsabex.selfcare.v2.usagelogs.view

import android.app.DatePickerDialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.adapters.FormClickListener
import app.adapters.MultiClickListener
import app.databinding.UsageLogsBinding
import app.usagelogs.UsageLogsSpinnerListener
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment2
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel.UiState
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel.UsageAction
import m8.toDateString
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import java.util.Calendar

/**
 * Call records request (deeplink usage-logs, screen 30003): the user picks a record type from the
 * CDR config and a period of at most the last 31 days; "continue" opens the records of that period
 * in UsageLogsConfirmationFragment.
 */
class UsageLogsFragment : BaseFragment2() {

    override val layoutId = R.layout.fragment_usage_logs

    /**
     * Both are set in initViews, and reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UsageLogsBinding
    lateinit var usageTypeSpinner: Spinner

    /** Set once the user opened a date picker. */
    @JvmField var hasDateSelection = false

    /** Set once an end date was picked, so the start date picker ends there. */
    @JvmField var pendingDateUpdate = false

    private val usageLogsViewModel by viewModel<UsageLogsViewModel>()

    override fun getViewModel(): UsageLogsViewModel = usageLogsViewModel

    override fun getScreenName(): String = "UsageLogsFragment"

    override fun onRefresh() {
        getViewModel().handleAction(UsageAction.FetchConfig)
    }

    override fun initViews(view: View) {
        binding = UsageLogsBinding.bind(view)
        usageTypeSpinner = binding.usageTypeSpinner
        setTitle(getString("usage_logs_title"))

        val now = System.currentTimeMillis()
        // Each setDate call writes a label and also sends SetDateFilter, so the view model holds
        // the same two bounds that the labels show before the user touches anything.
        setDate(true, shiftDate(-31, now))
        setDate(false, now)

        binding.button.isEnabled = false
        binding.button.setOnClickListener(MultiClickListener(this, 6))
        binding.periodLabel.setOnClickListener(FormClickListener(this, 4))
        binding.usageTypeLabel.setOnClickListener {
            hasDateSelection = true
            // The bounds are taken afresh at each click: the earliest pickable day is 31 calendar
            // days before now and the latest is now.
            showDatePicker(false, shiftDate(-31, System.currentTimeMillis()), System.currentTimeMillis())
        }
        usageTypeSpinner.onItemSelectedListener = UsageLogsSpinnerListener(this)
    }

    override fun <T> loadReport(result: T) {
        if (result is UiState.ConfigLoaded) {
            // The first entry is the placeholder; the continue button stays off while it is
            // selected.
            val types = listOf(getString("usage_select_type")) + result.response.cdrTypes
            // The placeholder takes position 0, so cdrTypes[i] lands at spinner position i + 1.
            // With an empty cdrTypes the spinner offers only the placeholder.
            usageTypeSpinner.adapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, types)
        }
    }

    /** The time [days] days from [from]. */
    fun shiftDate(days: Int, from: Long = System.currentTimeMillis()): Long =
        Calendar.getInstance().apply {
            timeInMillis = from
            // Calendar.add rolls over month and year ends in the device's default time zone, so
            // shiftDate(-31) always goes back 31 calendar days and keeps the time of day.
            add(Calendar.DATE, days)
        }.timeInMillis

    /** Picks the start (periodLabel) or end (usageTypeLabel) date between [minDate] and [maxDate]. */
    fun showDatePicker(isStart: Boolean, minDate: Long, maxDate: Long) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }.timeInMillis
            // Only year, month and day were replaced in a fresh Calendar, so the picked time keeps
            // the current time of day. The month is zero-based in both DatePickerDialog and
            // Calendar, so it passes through unchanged.
            setDate(isStart, picked)
            if (!isStart) pendingDateUpdate = true
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.minDate = minDate
        dialog.datePicker.maxDate = maxDate
        dialog.show()
    }

    private fun setDate(isStart: Boolean, millis: Long) {
        val text = millis.toDateString(getViewModel().sourceDateFormat)
        if (isStart) binding.periodLabel.text = text else binding.usageTypeLabel.text = text
        getViewModel().handleAction(UsageAction.SetDateFilter(isStart, millis))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
