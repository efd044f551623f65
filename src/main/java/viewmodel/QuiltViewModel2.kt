/*
 * Contract for a view model that loads pages and API data as streams of ViewState, which is either
 * a successful response or maintenance error data with a code. It also exposes actions, a count
 * and an image loader.
 */
package viewmodel

import androidx.preference.PreferenceDataStore
import com.bumptech.glide.RequestManager
import com.alsabex.api.model.common.Action
import com.alsabex.quilt.repo.model.QuiltErrorData
import io.reactivex.Observable
import quilt.model.SanitizedQuiltResponse

interface QuiltViewModel2 {
    val actions: Observable<Action>
    val count: Observable<Int>
    val theme: RequestManager
    val history: PreferenceDataStore
    fun fetchPage(pageUrl: String, reset: Boolean): Observable<ViewState>
    fun onCleared()
    fun setLevel(countLocal: Int)
    fun getApiData(apiPath: String, refresh: Boolean, postBody: Map<String, String>, postParams: Map<String, String>): Observable<ViewState>
    fun getBuyPlanAddOn(id: String, journeyId: String): Observable<ViewState>
    /**
     * This default forwards to getApiData and turns a null header or null params into empty maps.
     * shouldSend becomes getApiData's refresh flag.
     */
    fun submitForm(apiPath: String, shouldSend: Boolean, header: Map<String, String>?, params: Map<String, String>?): Observable<ViewState> =
        getApiData(apiPath, shouldSend, header.orEmpty(), params.orEmpty())
    fun handleAction(it: Action?)

    // Names the tiles use for the image loader and for dispatching an action.
    fun glide(): RequestManager = theme
    fun requestManager(): RequestManager = theme
    fun handleDispatch(action: Action?) = handleAction(action)

    /**
     * Callers match on these two cases: Ok carries the sanitized response, and Maintenance carries
     * error data with its code.
     */
    sealed class ViewState {
        data class Ok(val response: SanitizedQuiltResponse) : ViewState()
        data class Maintenance(val errorData: QuiltErrorData, val code: Int) : ViewState()
    }
}
