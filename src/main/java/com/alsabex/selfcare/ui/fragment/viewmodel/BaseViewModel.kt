/*
 * Holds screen state shared by data-loading view models as LiveData flags, plus a subject that
 * re-emits each error. Subclasses supply dataLiveData and the refresh logic. They report success
 * through publishData and failure through onError. onCleared disposes the tracked subscriptions
 * and completes the error stream.
 */
package com.alsabex.selfcare.ui.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.subjects.PublishSubject

import java.net.UnknownHostException

import logging.Logger2

import pk.com.onic.R

abstract class BaseViewModel<T> : ViewModel() {

    val isLoading = MutableLiveData(false)

    val isRefreshing = MutableLiveData(false)

    val isErrorState = MutableLiveData(false)

    val isBannerVisible = MutableLiveData(false)

    val isContentVisible = MutableLiveData(false)

    val disposables = CompositeDisposable()

    val errorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    val bannerMessage: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = R.string.data_loading_error_no_internet_message_banner_no_internet
    }

    abstract val dataLiveData: MutableLiveData<T>

    public override fun onCleared() {
        disposables.dispose()
        // Once completed, the subject ignores later onNext calls, so an onError after clearing
        // still logs but emits nothing.
        errorSubject.onComplete()
    }

    abstract fun onRefreshData()

    /**
     * Success clears the loading, refresh, banner and error flags and shows the content. LiveData
     * values set this way must be set on the main thread.
     */
    fun publishData(data: T) {
        isLoading.value = false
        isRefreshing.value = false
        dataLiveData.value = data
        isContentVisible.value = true
        isBannerVisible.value = false
        isErrorState.value = false
    }

    open fun onError(t: Throwable) {
        Logger2.logger.error(t)

        errorSubject.onNext(t)

        isLoading.value = false
        isRefreshing.value = false
        // If no data has been published yet, the whole screen switches to the error state.
        // Otherwise the old content stays visible and only the banner appears.
        if (dataLiveData.value == null) {
            isErrorState.value = true
        } else {
            when (t) {
                is UnknownHostException -> updateBannerState(-2)
                else -> updateBannerState(-1)
            }
            isBannerVisible.value = true
        }
    }

    // errCode is an HTTP status, -1 for a generic failure or -2 for an unknown host
    fun updateBannerState(errCode: Int) {
        // For example, 500 gives REFRESH, and both 404 and -1 give TRY_LATER. An unknown host (-2)
        // or a 503 falls through to NOT_REFRESH.
        val bannerState = when (errCode) {
            500 -> BannerState.REFRESH
            in 400 until 500 -> BannerState.TRY_LATER
            -1 -> BannerState.TRY_LATER
            else -> BannerState.NOT_REFRESH
        }
        bannerMessage.value = bannerState.getMessageResId()
    }

    enum class BannerState(private val resId: Int) {

        REFRESH(R.string.data_loading_error_no_internet_message_banner_retry),

        TRY_LATER(R.string.data_loading_error_no_internet_message_banner_no_retry),

        NOT_REFRESH(R.string.data_loading_error_no_internet_message_banner_no_internet);

        fun getMessageResId(): Int {
            return resId
        }
    }
}
