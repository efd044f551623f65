package viewmodel

import android.support.v4.media.a_2
import com.bumptech.glide.j_2
import com.alsabex.api.model.common.Action
import com.alsabex.quilt.repo.model.QuiltErrorData
import `in`.n_2
import quilt.model.SanitizedQuiltResponse

interface QuiltViewModel2 {
    val actions: n_2<Action>
    val count: n_2<Int>
    val theme: j_2
    val history: a_2
    /**
     * Passing reset as true asks for the page to be loaded fresh rather than added to what is
     * already loaded.
     */
    fun fetchPage(pageUrl: String?, reset: Boolean): n_2<ViewState>
    fun onCleared()
    fun setLevel(countLocal: Int)
    fun submitForm(actionUrl: String, isFormPost: Boolean, headers: Map<String, String>, params: Map<String, String>): n_2<ViewState>
    fun login(username: String, password:String): n_2<ViewState>
    fun handleAction(it: Action)

    /**
     * A page load either succeeds with a sanitized response or reports maintenance with its error
     * data and code.
     */
    sealed class ViewState {
        data class Ok(val response: SanitizedQuiltResponse) : ViewState()
        data class Maintenance(val errorData: QuiltErrorData, val code: Int) : ViewState()
    }
}
