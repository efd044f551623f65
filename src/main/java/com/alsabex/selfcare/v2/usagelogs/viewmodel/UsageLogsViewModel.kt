/*
 * Holds a usage-log screen's filter state and turns UsageAction commands into repository calls,
 * publishing each outcome as a UiState wrapped in Result2.Data. The view posts actions to
 * handleAction. SetDateFilter only writes startDate or endDate, and SendEmail later reads those
 * values together with usageType, so filters should be set before sending. FetchConfig and
 * LoadCdrReport call repo.api directly. Every request is added to disposables, delivers on the
 * Android main thread and passes failures to setError.
 */
package com.alsabex.selfcare.v2.usagelogs.viewmodel

import androidx.lifecycle.MutableLiveData
import app.prefs.GlobalConfig
import app.ui.SingleSchedulerFunction
import app.viewmodel.ResultViewModel
import cdr.CdrConfigResponse
import cdr.CdrReportResponse
import com.alsabex.selfcare.v2.usagelogs.model.UsageLogsRequest
import com.alsabex.selfcare.v2.usagelogs.repo.UsageLogsRepo
import m8.toDateString
import io.reactivex.android.schedulers.AndroidSchedulers

class UsageLogsViewModel(
    private val repo: UsageLogsRepo,
    globalConfigPreferences: GlobalConfig,
) : ResultViewModel<UsageLogsViewModel.UsageAction>() {
    val usageType = MutableLiveData<UsageLogsRequest.UsageType?>()
    val startDate = MutableLiveData<Long>()
    val endDate = MutableLiveData<Long>()

    /**
     * The second argument is the fallback used when the preference key is absent.
     */
    val shortDateFormat: String = globalConfigPreferences.preferences.getString("date_format_short", "dd:mm:yyyy")
    val mediumDateFormat: String = globalConfigPreferences.preferences.getString("date_format_medium", "dd:mm:yyyy")

    /** The format the period's dates are shown in and read back from. */
    @JvmField val sourceDateFormat: String = mediumDateFormat
    val globalConfigValue = globalConfigPreferences.currencySymbol

    /**
     * Disposing the collected requests before clearing keeps late responses from writing results
     * into a ViewModel that is gone.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun formatDate(
        date: Long?,
        format: String
    ): String {
        // A null date yields an empty string rather than failing, so an unset filter can still be
        // displayed.
        return if (date != null) date.toDateString(format) else ""
    }

    override fun handleAction(action: UsageAction) {
        when (action) {
            is UsageAction.SetDateFilter -> {
                val isStart = action.isStart
                val newDate = action.dateMillis
                if (isStart) {
                    startDate.value = newDate
                } else {
                    endDate.value = newDate
                }
            }
            is UsageAction.SendEmail -> {
                // Unset dates fall back to 0L and a missing type to an empty string. A type whose
                // toString() is "VOICE" is sent as "voice".
                val start = startDate.value ?: 0L
                val end = endDate.value ?: 0L
                val type = usageType.value?.toString()?.lowercase() ?: ""

                // Arguments are positional: the empty string first, then start, end and type.
                val request = UsageLogsRequest(
                    "",
                    start,
                    end,
                    type
                )

                // The doOnSubscribe hook runs when the request starts, before any response.
                // observeOn moves delivery to the main thread, which MutableLiveData's value
                // setter requires.
                disposables.add(
                    repo.sendEmailRequest(request)
                        .compose(SingleSchedulerFunction(0L))
                        .doOnSubscribe { resetState() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            mutableResult.value = ResultViewModel.Result2.Data(UiState.EmailSent)
                        }, {
                            setError(it)
                        })
                )
            }
            is UsageAction.FetchConfig -> {
                disposables.add(
                    repo.api.getCdrConfig()
                        .doOnSubscribe { resetState() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ cdrResponse ->
                            mutableResult.value = ResultViewModel.Result2.Data(UiState.ConfigLoaded(cdrResponse))
                        }, {
                            setError(it)
                        })
                )
            }
            is UsageAction.LoadCdrReport -> {
                val type = action.cdrType
                val start = action.startTime
                val end = action.endTime
                // The 'Z' is a quoted literal, so it is appended as text and does not cause any
                // time-zone conversion.
                val iso = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val startStr = start.toDateString(iso)
                val endStr = end.toDateString(iso)

                disposables.add(
                    repo.api.getCdrRecords(type, startStr, endStr)
                        .doOnSubscribe { resetState() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            // An empty report is shown as the no-data state
                            val list = response.list
                            // A null list and an empty list both lead to NoData, so CdrLoaded
                            // always carries at least one record.
                            if (list == null || list.isEmpty()) {
                                mutableResult.value = ResultViewModel.Result2.Data(UiState.NoData)
                            } else {
                                mutableResult.value = ResultViewModel.Result2.Data(UiState.CdrLoaded(response))
                            }
                        }, {
                            setError(it)
                        })
                )
            }
        }
    }

    /**
     * ConfigLoaded and CdrLoaded carry their responses. NoData and EmailSent carry nothing, so
     * they are singletons.
     */
    sealed class UiState {
        class ConfigLoaded(val response: CdrConfigResponse) : UiState()
        object NoData : UiState()
        class CdrLoaded(val cdrRecords: CdrReportResponse) : UiState()
        object EmailSent : UiState()
    }

    /**
     * These are the commands handleAction accepts. Only LoadCdrReport and SetDateFilter carry
     * parameters.
     */
    sealed class UsageAction {
        object SendEmail : UsageAction()
        object FetchConfig : UsageAction()
        class LoadCdrReport(
            val cdrType: String,
            val startTime: Long,
            val endTime: Long
        ) : UsageAction()
        /**
         * When isStart is true the date is written to startDate. Otherwise it is written to
         * endDate.
         */
        class SetDateFilter(val isStart: Boolean, val dateMillis: Long) : UsageAction()
    }
}
