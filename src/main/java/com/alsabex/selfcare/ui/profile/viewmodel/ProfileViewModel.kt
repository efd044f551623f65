/*
 * Drives the profile screen: fetchData loads the user record, stores its avatar id and refreshes
 * the session, then loads the "profile_v2" page through the page delegate and pushes the resulting
 * states to subscribers of events. If any step fails, or the page is not Ok or has no widgets, a
 * bundled local page is loaded instead, and Failure is emitted if that also fails. Image and
 * settings changes re-run fetchData on success so the screen reloads. Every subscription sits in
 * one CompositeDisposable, which onCleared disposes along with the delegate.
 */
package com.alsabex.selfcare.ui.profile.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alsabex.api.model.common.Action
import com.alsabex.localization.LocalizationSdk
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.repo.network.profile.ProfileRepository
import com.alsabex.selfcare.util.SingleNoRetry403Transformer
import com.alsabex.selfcare.util.SingleSuccessResponseJsonTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import logging.Logger
import app.network2.UserServiceApi
import quilt.model.SanitizedQuiltResponse
import app.listeners4.SettingsApiHolder
import settings.SettingsRequest
import viewmodel.QuiltViewModel2
import java.io.File

/**
 * Members of QuiltViewModel2 that this class does not override are forwarded to quiltDelegate, the
 * same object fetchData uses to load pages.
 */
class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val settingsV4Repository: SettingsApiHolder,
    private val quiltDelegate: QuiltViewModel2,
    private val userPrefs: UserPreferences,
    private val localizationSdk: LocalizationSdk,
    private val userService: UserServiceApi
): ViewModel(), QuiltViewModel2 by quiltDelegate {

    /**
     * A PublishSubject emits only to current subscribers, so a screen that subscribes after
     * fetchData starts misses Loading and any state already sent.
     */
    private val eventSubject = PublishSubject.create<ProfileState>()
    val events: Observable<ProfileState> = eventSubject
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set to true when deleting the image or updating settings fails.
     */
    val errorVisible: MutableLiveData<Boolean> = MutableLiveData()
    val itemCount = MutableLiveData<Int>()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val builder = ObservableField<Any>()
    /** Index of the settings row the user picked; a tap on a settings row sets 0. */
    @JvmField val selectedIndex = MutableLiveData<Int>()
    @JvmField val profileImageUrl = MutableLiveData<String>()
    @JvmField val nickname = MutableLiveData<String>()

    fun fetchData() {
        compositeDisposable += userService.getUsers(emptyMap())
            .flatMap {
                it.imgUrl?.let { it1 ->
                    userPrefs.putString("avatar_external_id", it1, false)
                    AmApplication.instance.userSession.refresh()
                }
                Observable.just(true)
            }
            .doOnError {
                it.printStackTrace()
                Observable.just(false)
            }
            .flatMap { quiltDelegate.fetchPage("profile_v2", true) }
            .flatMap {
                // A non-Ok state or an empty widget list is turned into an error so the doOnError
                // fallback below runs.
                if(it is QuiltViewModel2.ViewState.Ok && it.response.widgetList.isNotEmpty()) {
                    Observable.just<ProfileState>(ProfileState.Loaded(it.response))
                } else {
                    Observable.error(Throwable())
                }
            }
            .startWith(ProfileState.Loading)
            .doOnError {
                Logger.debug(it)
                // Fall back to the bundled local profile page
                compositeDisposable += quiltDelegate.fetchPage("assets/profile/mock_local_profile.json", true)
                    .flatMap {
                        if(it is QuiltViewModel2.ViewState.Ok && it.response.widgetList.isNotEmpty()) {
                            Observable.just<ProfileState>(ProfileState.Loaded(it.response))
                        } else {
                            Observable.error(Throwable())
                        }
                    }
                    .subscribe({ eventSubject.onNext(it) }, {
                        Logger.error(it)
                        eventSubject.onNext(ProfileState.Failure())
                    })
            }
            .subscribe({ eventSubject.onNext(it) }, {
                // Already logged in doOnError, which also starts the local fallback.
            })
    }

    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        quiltDelegate.onCleared()
    }

    fun onLanguageChanged() {
        // Each call adds its own subscription, so calling this twice delivers LanguageChanged
        // twice per language change.
        compositeDisposable += localizationSdk.changeLanguageObservable
            .map { ProfileState.LanguageChanged }
            .subscribe {
                Logger.info("Language Changed Successfully")
                eventSubject.onNext(it)
            }
    }

    fun deleteProfileImage() {
        compositeDisposable += profileRepository.setProfileImage(null, true)
            .subscribe({
                // Only the exact string "1" counts as success; the stored avatar id and local path
                // are cleared before fetchData so the reload does not reuse the old avatar.
                if(it == "1") {
                    userPrefs.clearAvatarExternalId(null)
                    userPrefs.putString("avatar_local_path", null, false)
                    fetchData()
                    AmApplication.instance.userSession.refresh()
                } else {
                    errorVisible.value = true
                }
            }, {
                Logger.error(it)
                errorVisible.value = true
            })
    }

    /**
     * Any success result triggers a reload, unlike delete, which checks for "1"; a failure is only
     * logged and does not set errorVisible.
     */
    fun updateProfileImage(file: File) {
        compositeDisposable += profileRepository.setProfileImage(file, true)
            .subscribe({
                fetchData()
            }, {
                Logger.debug(it)
            })
    }

    fun updateSettingsOptions(request: SettingsRequest) {
        // The call runs on the io scheduler and results come back on the main thread, where
        // errorVisible.value may be set.
        compositeDisposable += settingsV4Repository.settingsV4Api.updateSettingsOption(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(SingleNoRetry403Transformer(0L))
            .compose(SingleSuccessResponseJsonTransformer.INSTANCE)
            .subscribe({
                // optInt returns -1 when code is absent: {"code":0} reloads, while {} or
                // {"code":-2} shows the error.
                if(it.optInt("code", -1) > -1) {
                    fetchData() // To refresh the data
                } else {
                    errorVisible.value = true
                }
            }, {
                Logger.error(it)
                errorVisible.value = true
            })
    }

    /**
     * Loaded is a data class and compares by response, while Failure is a plain class, so each
     * Failure instance is distinct.
     */
    sealed class ProfileState {
        object Loading: ProfileState()
        object LanguageChanged: ProfileState()
        class Idle(val data: List<layout.LayoutProvider>): ProfileState()
        data class Loaded(val quiltResponse: SanitizedQuiltResponse): ProfileState()
        class Failure: ProfileState()
    }
}
