/*
 * Serves quilt pages as streams of view states and relays user actions and page indices to
 * observers. getApiData, which fetchPage calls with empty maps, loads a response from the repo or
 * a bundled asset, sanitizes it off the main thread and delivers it on the main thread.
 * getBuyPlanAddOn follows the same path for bottom sheet widgets, and both map code -44001 to
 * Maintenance and any other code to Ok. handleAction and setLevel push into PublishSubjects
 * exposed as actions and count, and onCleared completes both.
 */
package com.alsabex.selfcare.v2.quiltV2.viewmodel

import androidx.preference.PreferenceDataStore

import com.bumptech.glide.RequestManager
import com.alsabex.api.model.common.Action
import com.alsabex.quilt.repo.QuiltV2Repo
import com.alsabex.quilt.repo.model.QuiltResponseV2
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import com.google.gson.reflect.TypeToken

import mapper.sanitize

import app.settings2.FeatureFlagStore

import viewmodel.QuiltViewModel2

@Instrumented
class QuiltDelegateImpl(
    private val repo: QuiltV2Repo,
    private val localPrefs: FeatureFlagStore,
    private val requestManager: RequestManager?,
    private val gson: Gson,
) : QuiltViewModel2 {

    /**
     * Subclassing TypeToken keeps the generic QuiltResponseV2 type available at runtime for Gson.
     */
    class QuiltResponseTypeToken : TypeToken<QuiltResponseV2>()

    /**
     * Publish subjects replay nothing: subscribers only see items emitted after they subscribe.
     */
    private val actionSubject: PublishSubject<Action> = PublishSubject.create<Action>()
    private val pageIndexSubject: PublishSubject<Int> = PublishSubject.create<Int>()

    override fun getBuyPlanAddOn(id: String, journeyId: String): Observable<QuiltViewModel2.ViewState> {
        /**
         * The check throws at call time, before any stream is built.
         */
        require(id.isNotBlank()) { "ID must not be blank" }

        return repo.getBottomSheetWidgets(id, journeyId, true)
            .map { it.sanitize() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (it.code == -44001) QuiltViewModel2.ViewState.Maintenance(
                    it.error!!,
                    it.code
                )
                else QuiltViewModel2.ViewState.Ok(it)
            }
    }

    override fun getApiData(
        apiPath: String,
        refresh: Boolean,
        postBody: Map<String, String>,
        postParams: Map<String, String>
    )
            : Observable<QuiltViewModel2.ViewState> {
        require(apiPath.isNotBlank()) { "apiPath must not be blank" }
        // Copies the caller's map, and langCode overwrites any value the caller supplied under
        // that key.
        val finalPostParams = postParams.toMutableMap()
        finalPostParams["langCode"] = localPrefs.localizationPreferences.getLanguageCode()
        // Paths under assets/ skip the repo and ignore refresh, postBody and the extra params;
        // defer delays the load until subscription, so it runs on the io scheduler.
        val data = if (apiPath.startsWith("assets/"))
            Observable.defer(loadAssetObservable(apiPath, gson, repo))
        else repo
            .getWidgets(apiPath, refresh, postBody, finalPostParams)
        return data
            .map { it.sanitize() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (it.code == -44001) QuiltViewModel2.ViewState.Maintenance(
                    it.error!!,
                    it.code
                )
                else QuiltViewModel2.ViewState.Ok(it)
            }
    }

    override val theme: RequestManager
        get() = requestManager!!

    override fun fetchPage(path: String, refresh: Boolean): Observable<QuiltViewModel2.ViewState> {
        return getApiData(path, refresh, emptyMap(), emptyMap())
    }

    override val actions: Observable<Action>
        get() = actionSubject

    override fun handleAction(action: Action?) {
        // Null actions are dropped rather than emitted.
        action ?: return
        actionSubject.onNext(action)
    }

    override val history: PreferenceDataStore
        get() = localPrefs

    override fun setLevel(i: Int) {
        pageIndexSubject.onNext(i)
    }

    override val count: Observable<Int>
        get() = pageIndexSubject

    /**
     * After completion, further onNext calls from handleAction or setLevel are ignored.
     */
    override fun onCleared() {
        actionSubject.onComplete()
        pageIndexSubject.onComplete()
    }

}
