package com.alsabex.selfcare.v2.quiltV2.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import extensions.add
import viewmodel.QuiltViewModel2
import viewmodel.QuiltViewModel2.ViewState

/**
 * Forwards the QuiltViewModel2 methods to [repository].
 * You can simply extend this class to use methods and functions of the viewmodel.
 * **/
abstract class QuiltViewModel(
        val repository: QuiltViewModel2
) : BaseViewModel<ViewState>(), QuiltViewModel2 by repository {

    val stateLiveData = MutableLiveData<ViewState> ()
    /**
     * Final so subclasses can't swap the LiveData; every load below posts into this one instance.
     */
    final override val dataLiveData: MutableLiveData<ViewState> get() = stateLiveData

    /**
     * Clears this model's disposables first, then lets the repository release its own resources.
     */
    public override fun onCleared() {
        super.onCleared()
        repository.onCleared()
    }

    /**
     * Always throws, so a generic refresh path fails loudly instead of silently doing nothing;
     * reload through getData().
     */
    final override fun onRefreshData(): Unit {
        throw UnsupportedOperationException("check getData() instead - quilt is a special case")
    }

    /**
     * Header and params pass through unchanged, nulls included; the subscription is tied to
     * disposables and ends on clear.
     */
    fun getApiDataWithParams(
            apiPath: String?,
            shouldSend: Boolean,
            header: Map<String, String>?,
            params: Map<String, String>?
    ) {
        val result =repository.submitForm(apiPath.orEmpty(), shouldSend,
                header, params)
        disposables add result.subscribe(
                this::publishData,
                this::onError
        )
    }

    fun getData(
            id: String,
            ctn: String?
    ) {
        // Unlike the other loaders, the buy-plan page is reached through the delegated interface
        // rather than the repository field.
        val result = getBuyPlanAddOn(id, ctn.orEmpty())
        disposables add result.subscribe(
                this::publishData,
                this::onError
        )
    }

    fun getData(
            route: String?,
            refresh:Boolean
    ) {
        val result = repository.fetchPage(route.orEmpty(), refresh)
        disposables add result.subscribe(
            this::publishData,
            this::onError
        )
    }

    fun getData2(route: String, refresh: Boolean) = getData(route, refresh)

    fun getDataParam(
        apiPath: String,
        shouldSend: Boolean,
        params:HashMap<String,String>?
    ) {

        // Built fresh per call so the repository always receives a non-null header map.
        val paramsVal= mapOf<String, String>()
        // headers stay empty, the given map is sent as params
        val result = repository.submitForm(apiPath,shouldSend, paramsVal, params)
        disposables add result.subscribe(
            this::publishData,
            this::onError
        )
    }

    class QuiltViewModelImpl(quiltViewModel2: QuiltViewModel2): QuiltViewModel(quiltViewModel2)
}
