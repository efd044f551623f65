/*
 * Holds the list, refresh layout and toolbar title views plus a swappable strategy, and forwards
 * each state to it. The adapter is attached before rendering.
 */
package profile.render

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel.ProfileState

class ProfileRenderer {
    lateinit var rvData: RecyclerView
    lateinit var srlRefresh: SwipeRefreshLayout
    lateinit var toolbarTitle: TextView
    private var strategy: ProfileSectionStrategy<in ProfileState>? = null

    fun setStrategy(strategy: ProfileSectionStrategy<in ProfileState>?) {
        this.strategy = strategy
    }

    fun render(state: ProfileState) {
        // The three lateinit views and setStrategy must be set first, or render throws
        // IllegalStateException.
        val strategy = this.strategy
        (strategy ?: error("call setStrategy() before render!")).apply {
            attachAdapter(rvData)
            render(state, rvData, srlRefresh, toolbarTitle)
        }
    }
}
