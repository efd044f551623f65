/*
 * Keeps dashboard screen state in LiveData and tracks the selected telco line. Construction loads
 * the activated lines and any saved selection from multiLinePreferences, then posts that selection
 * with the line count. getLoyaltyPoint fetches one service instance's points and posts the parsed
 * activePoints value. onSelectTelcoLine resolves a requested line against freshly read lines,
 * posts it and saves it in the background.
 */
package com.alsabex.selfcare.v2.quiltV2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import analytics3.AnalyticsTracker

import app.viewmodel.ResultViewModel

import com.alsabex.fbrc.data.RatingAndNpsRemoteConfig
import com.alsabex.localization.LocalizationSdk
import com.alsabex.modules.login.api.model.user.TelcoInfo
import com.alsabex.selfcare.util.SingleRetryWhenNoInternetTransformer

import dispatchers.DispatcherProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import app.loyalty2.LoyaltyRepository

import org.json.JSONObject

import app.credentials.CredentialsPreferences
import app.credentials.MultiLinePreferences

import app.mapping.LoadingController

import app.remoteconfig.DashboardBannerConfig
import app.remoteconfig.RemoteConfigProxy

import session.SessionStore

class DashboardPagerViewModel(
    private val multiLinePreferences: MultiLinePreferences,
    private val loyaltyRepository: LoyaltyRepository,
    private val coroutineDispatcherProvider: DispatcherProvider,
    val analyticsEvent: AnalyticsTracker,
    val localizationSdk: LocalizationSdk,
    private val quiltPreferences: LoadingController,
    val credentialPreferences: CredentialsPreferences,
    val appVersionProvider: SessionStore,
) : ResultViewModel<DashboardPagerViewModel>() {

    val isLoading = MutableLiveData<Boolean>()
    val lineCount = MutableLiveData<Int>()
    val hasError = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val selectedPosition = MutableLiveData<Int>()
    val locality = MutableLiveData<String?>()
    val isLocationLoading = MutableLiveData<Boolean>()

    val userName = MutableLiveData<String>()
    val loyaltyPoints = MutableLiveData<String>()

    private val disposables4: CompositeDisposable = CompositeDisposable()

    /**
     * A Lazy, so the proxy is built only on the first read of value.
     */
    val ratingAndNpsConfig = lazy { RemoteConfigProxy.create(RatingAndNpsRemoteConfig::class.java) }
    var telcoLines: List<TelcoInfo>
    /**
     * Pairs the chosen line with how many activated lines existed at that moment; observers read
     * it through selectedTelcoLineData.
     */
    private val selectedTelcoLine = MutableLiveData<Pair<TelcoInfo, Int>>()
    val selectedTelcoLineData: LiveData<Pair<TelcoInfo, Int>> = selectedTelcoLine

    val secondaryRemoteConfig = lazy {
        RemoteConfigProxy.create(DashboardBannerConfig::class.java)
    }

    init {
        telcoLines = multiLinePreferences.getActivatedTelcoLines()
        val prevSelected = multiLinePreferences.getSelectedTelcoLine()

        // With no saved selection nothing is posted; with three activated lines and saved line X,
        // observers get (X, 3).
        if (prevSelected != null) {
            selectedTelcoLine.postValue(prevSelected to telcoLines.size)
        }
    }

    fun getLoyaltyPoint(serviceInstanceNo: String) {
        disposables4 +=
            loyaltyRepository
                .getLoyaltyPointsForUser(serviceInstanceNo)
                .compose(SingleRetryWhenNoInternetTransformer(1L))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { reset() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null body posts nothing. getString also turns numbers into text, so
                    // {"activePoints":120} posts "120", and a body without that key posts an empty
                    // string.
                    it?.run {
                        val json = JSONObject(it.string())
                        val loyaltyPoints =
                            if (json.has("activePoints")) json.getString("activePoints") else ""
                        // The label is needed because the local loyaltyPoints hides the field.
                        this@DashboardPagerViewModel.loyaltyPoints.postValue(
                            loyaltyPoints
                        )
                    }
                }, { handleErrors(it) })
    }

    fun onSelectTelcoLine(selectedTelcoLine: TelcoInfo) {
        val lines = multiLinePreferences.getActivatedTelcoLines()
        val userLines: List<TelcoInfo>? = lines.takeIf { it.isNotEmpty() }
        // Picks the first activated line whose serviceInstanceNo matches, else the first activated
        // line: with lines A and B, choosing B gives B and choosing an unknown C gives A; an empty
        // list gives null.
        val lineName = userLines?.filter { it.serviceInstanceNo == selectedTelcoLine.serviceInstanceNo }
            ?.takeIf { it.isNotEmpty() }
            ?.run { this.firstOrNull() ?: userLines.firstOrNull() } ?: userLines?.firstOrNull()

        this.telcoLines = lines

        // telcoLines is refreshed above even when no line resolves; in that case nothing is posted
        // or saved.
        if (lineName != null) {
            this.selectedTelcoLine.postValue(lineName to this.telcoLines.size)
            // Saves the argument as passed, on the provider's dispatcher; viewModelScope cancels
            // the save if the view model is cleared first.
            viewModelScope.launch(coroutineDispatcherProvider.getDispatcher()) {
                multiLinePreferences.saveSelectedTelco(selectedTelcoLine)
            }
        }
    }

}
