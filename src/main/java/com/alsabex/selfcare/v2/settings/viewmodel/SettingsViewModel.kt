/*
 * Drives the settings screen: it loads a quilt page on each lifecycle start, saves the auto boost
 * limit, changes the app language and sends settings updates to the repository. Outcomes reach the
 * UI as UiEvent values pushed into a PublishSubject rather than through dataLiveData, which throws
 * when read. Two LiveData fields also report update success and the auto boost state.
 * Subscriptions are gathered in disposables, which onCleared disposes before calling onCleared on
 * the quilt delegate.
 */
package com.alsabex.selfcare.v2.settings.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.alsabex.api.model.common.actions.SettingsUpdate
import com.alsabex.localization.LocalizationSdk
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.util.SingleSuccessResponseJsonTransformer

import viewmodel.QuiltViewModel2

import language.LanguageRequest

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

import app.localization.LocalizationPrefs

import pk.com.onic.R

import app.apiholder.ISettingsRepo

import app.core.DeviceIdProvider

import device.NotificationPreferences
import device.SecurityPreferences
import device.UserGuidePreferences as UserGuidePrefs

import quilt.model.SanitizedQuiltResponse

import settings2.SettingAboutItem
import settings2.SettingItem

import java.util.Locale
import timber.log.Timber

class SettingsViewModel(
    val application: Application,
    private val settingsRepo: ISettingsRepo,
    private val quiltDelegate: QuiltViewModel2,
    private val userPreferences: UserPreferences,
    private val localizationPreferences: LocalizationPrefs,
    private val userGuidePrefs: UserGuidePrefs,
    val notificationPreferences: NotificationPreferences,
    val securityPreferences: SecurityPreferences,
    private val localizationSdk: LocalizationSdk
) : BaseViewModel<SettingsViewModel.UiEvent>(), LifecycleObserver, QuiltViewModel2 by quiltDelegate {

    /**
     * A PublishSubject replays nothing, so events sent while no observer is subscribed are lost.
     */
    val uiEventSubject: PublishSubject<UiEvent> = PublishSubject.create()
    val uiEvents: Observable<UiEvent> = uiEventSubject
    /**
     * Reading this always throws, so consumers must use uiEvents instead.
     */
    override val dataLiveData: MutableLiveData<UiEvent>
        get() = throw RuntimeException("Observe from uiState")
    /**
     * Set to true on the main thread after each successful updateSettings call and never reset to
     * false here.
     */
    val updateSucceeded: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Uses postValue, so it can be updated from any thread once a new limit is saved.
     */
    val autoBoostEnabled: MutableLiveData<Boolean> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        quiltDelegate.onCleared()
    }

    /**
     * Runs on each ON_START of the observed lifecycle, so every return to the screen fetches again
     * and adds another subscription to disposables.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onRefreshData() {
        // An empty or failed quilt page falls back to the default item list
        disposables += fetchPage("settings", true).flatMap<UiEvent>({ state ->
            if (state is QuiltViewModel2.ViewState.Ok && !state.response.widgetList.isEmpty()) {
                // Only an Ok state with at least one widget shows the quilt.
                Observable.just(UiEvent.ShowQuilt(state.response))
            } else {
                // Any other state becomes an error, so the onErrorReturn below handles it the same
                // way as a real fetch failure.
                Observable.error(Throwable())
            }
        }).startWith(UiEvent.Idle).onErrorReturn { throwableObj -> Timber.e(throwableObj)
            UiEvent.ShowItems(listOf(SettingAboutItem(3002)))
        }.subscribe { uiState -> uiEventSubject.onNext(uiState) }
    }

    /**
     * A failure from the request or the transformer shows the update-failed toast. The caller owns
     * the returned Disposable, which onBoostToggle adds to disposables.
     */
    fun saveAutoBoostLimit(newLimit: Int): Disposable {
        return settingsRepo.saveAutoBoostLimit(newLimit)
            .compose(SingleSuccessResponseJsonTransformer.INSTANCE)
            .subscribe(
                { o ->
                    val isSuccess = o.optInt("code", -1) > -1
                    if (isSuccess) {
                        // The limit is stored locally only after the server accepts it.
                        userPreferences.putInt("autoboost_limit", newLimit)
                        // Posts true when the saved limit allows at least one boost.
                        autoBoostEnabled.postValue(newLimit > 0)
                        uiEventSubject.onNext(UiEvent.Dismiss)
                    }
                },
                { throwable -> uiEventSubject.onNext(UiEvent.ShowToast(R.string.setting_auto_boost_update_failed_message)) }
            )
    }

    /**
     * Leaves userPreferences, including autoboost_limit, and the language setting untouched.
     */
    fun clearAllSettings() {
        userGuidePrefs.clear()
        notificationPreferences.clear()
        securityPreferences.clear()
    }

    /**
     * Asks for confirmation first; turning auto boost on allows one boost, turning it off none.
     */
    fun onBoostToggle(enabled: Boolean) {
        // Nothing is saved until the UI runs the Runnable. For example, enabled = true saves limit
        // 1, and a confirmed disable saves 0.
        uiEventSubject.onNext(UiEvent.Confirm(enabled, Runnable { disposables += saveAutoBoostLimit(if (enabled) 1 else 0) }))
    }

    /**
     * Passes the bundle on, because OTT details are read from it.
     */
    fun onSettingsUpdate(bundle: Bundle?, settingsUpdate: SettingsUpdate) = updateSettings(bundle, settingsUpdate)

    /**
     * The bundle is ignored; only the language code is used.
     */
    fun onLanguageUpdate(bundle: Bundle?, langCode: String?) = updateLanguage(langCode)

    /**
     * Each call adds another subscription, so calling it twice emits every language change twice.
     */
    fun observeLanguageChanged() {
        disposables += localizationSdk.changeLanguageObservable.map<UiEvent> { t -> UiEvent.LanguageChanged(t) }.subscribe { uiState -> uiEventSubject.onNext(uiState) }
    }

    fun updateLanguage(newLanguage: String?) {
        // A null code still requests English, but the success branch below then saves nothing.
        val local = Locale(newLanguage ?: "en")
        // Only the first emission of the list call is used, and it is followed by a load from the
        // cache. The work runs on the io scheduler and results arrive on the main thread.
        val callNowObservable = localizationSdk.getAndCallLanguageListApiService(
            LanguageRequest(DeviceIdProvider.getDeviceUuid(application, "pk.com.onic"), local.language ?: "en_us")
        )
            .doOnSubscribe(Consumer { _ -> })
            .firstElement()
            .flatMap { localizationSdk.loadLanguageFromCache() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callNowObservable.subscribe({ response ->
            if (newLanguage != null) {
                localizationPreferences.setLanguage(newLanguage)
                localizationSdk.setLanguageChanged(true)
                uiEventSubject.onNext(UiEvent.ShowMessage("success", "Language_Changed_Successfully"))
            }
        }, { throwable ->
            Timber.e(throwable, "Not able to load the data")
            uiEventSubject.onNext(UiEvent.ShowError(throwable))
        })
        disposables += disposable
    }

    fun updateSettings(bundle: Bundle?, settingsUpdate: SettingsUpdate) {
        // With no bundle or no flag, the plain update without OTT details is used.
        val isOtt = bundle?.getBoolean("x_is_ott") ?: false
        // A shallow copy of the body is made, so the repository gets its own mutable map.
        val map = mutableMapOf<String, Any>().apply {
            putAll(settingsUpdate.body)
        }
        val updateCall = if (isOtt) {
            // Any missing key is sent as an empty string.
            val optionType = bundle?.getString("x_security_option_type", "") ?: ""
            val requestId = bundle?.getString("x_ott_request_od", "") ?: ""
            val token = bundle?.getString("x_ott", "") ?: ""
            settingsRepo.updateSettings(optionType, requestId, token, map)
        } else {
            settingsRepo.updateSettings(map)
        }
        // Results are observed on the main thread, which setting updateSucceeded.value requires.
        val disposable = updateCall.doOnSubscribe(Consumer { _ -> }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { settingsUpdateResponse ->
                    updateSucceeded.value = true
                    // The updated setting name selects the event. For example, "roaming_cap" shows
                    // the cap success keys, while "roaming" and any unknown name just dismiss.
                    uiEventSubject.onNext(when (settingsUpdateResponse.settingOptionItem.setting) {
                        "language_update" -> UiEvent.ShowMessage("success", "Language_Changed_Successfully")
                        "roaming_threshold" -> UiEvent.ShowMessage("dialog_title_roaming_spending_alert_success", "dialog_message_roaming_spending_alert_success")
                        "roaming_cap" -> UiEvent.ShowMessage("dialog_title_roaming_cap_success", "dialog_message_roaming_cap_success")
                        "roaming" -> UiEvent.Dismiss
                        else -> UiEvent.Dismiss
                    }) },
                { throwable -> uiEventSubject.onNext(UiEvent.ShowError(throwable)) }
            )
        disposables += disposable
    }

    /**
     * Object cases are shared singletons. Field-less class cases create a new instance each time
     * and compare by identity. LanguageChanged keeps no property, so observers cannot read its
     * flag.
     */
    sealed class UiEvent {
        object Idle : UiEvent()
        class Loading : UiEvent()
        class Empty : UiEvent()
        class Refreshing : UiEvent()
        class Finish : UiEvent()
        class ShowQuilt(val quiltResponse: SanitizedQuiltResponse) : UiEvent()
        class ShowItems(val items: List<SettingItem>) : UiEvent()
        class LanguageChanged(languageChanged: Boolean) : UiEvent()
        class ShowError(val error: Throwable) : UiEvent()
        class ShowToast(val messageRes: Int) : UiEvent()
        class ShowMessage(
            val title: String,
            val message: String,
        ) : UiEvent()


        class Confirm(val cancellable: Boolean, val onConfirm: Runnable) : UiEvent()
        class Navigate(val type: Int, val args: Bundle) : UiEvent()
        class Close : UiEvent()
        object Dismiss : UiEvent()
    }
}
