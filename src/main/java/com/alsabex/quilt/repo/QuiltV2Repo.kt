package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import com.alsabex.quilt.utils.NoRetry403Transformer
import io.reactivex.Observable
import app.mapping.QuiltRepository as NetworkService

/**
 * The quilt repository. Emits cached widgets first and then the widgets
 * loaded from the network, which are stored in the cache.
 */

class QuiltV2Repo(
    val network: NetworkService,
    val cache: CacheQuiltRepo
) {

    fun getBottomSheetWidgets(pid: String, mobilePlan: String, skipCache: Boolean): Observable<QuiltResponseV2> {
        var cachedWidgets = Observable.defer(
            BuyPlanAddOnCallable(
                pid,
                mobilePlan,
                cache,
                0
            )
        )

        // Skipping the cache swaps in an empty stream, so the network result is the only emission.
        if (skipCache) {
            cachedWidgets = Observable.empty()
        }

        // Network errors become an error response after the save below, so only successful responses
        // are cached and downstream sees a value rather than an error.
        var widgets = network.api.getBuyPlan(pid, mobilePlan)
            .compose(NoRetry403Transformer((2)))
            .doOnNext(NetworkQuiltRepoBuyPlanAddOnSuccess)


        // Each network response is replaced by whatever the cache emits after saving it, keyed by
        // pid.
        widgets = widgets.switchMap { 
             cache.saveWidgets(pid, it)
        }.onErrorReturn(NetworkQuiltRepoBuyPlanAddOnError)

        // The network request is only subscribed once the cached stream completes
        return cachedWidgets.concatWith(widgets)
    }

    fun getWidgets(
        path: String,
        skipCache: Boolean,
        headers: Map<String, String>,
        params: Map<String, String>
    ): Observable<QuiltResponseV2> {

        var cachedWidgets = Observable.defer(GetWidgetsCallable(path, cache))
        if (skipCache) {
            cachedWidgets = Observable.empty()
        }

        // No onErrorReturn here, so a network failure reaches the subscriber as an error after any
        // cached emission.
        var widgets: Observable<QuiltResponseV2> = network.api.getPage(
            path,
            headers, params
        ).compose(NoRetry403Transformer(3))
                 .doOnNext(NetworkQuiltRepoWidgetsSuccess)

        .switchMap { cache.saveWidgets(path, it) }

        // The network request is only subscribed once the cached stream completes.
        return cachedWidgets.concatWith(widgets)
    }
}
