/*
 * Binds the settings list and pull-to-refresh views, sends refresh gestures to the strategy, and
 * renders each UI event through it. bindViews must run before renderState, and strategy must be
 * set first or renderState throws.
 */
package settings

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel

class SettingsRenderer {

    @JvmField var strategy: SettingsStrategy<in SettingsViewModel.UiEvent>? = null

    lateinit var rvData: RecyclerView
    lateinit var srlRefresh: SwipeRefreshLayout

    fun bindViews(view: android.view.View) {
        rvData = view.findViewById(pk.com.onic.R.id.rvData)
        srlRefresh = view.findViewById(pk.com.onic.R.id.srlRefresh)
        // strategy is read when the gesture fires, so a strategy set after binding still gets
        // refreshes; with none set, nothing happens.
        srlRefresh.setOnRefreshListener { strategy?.refreshData() }
    }

    fun renderState(state: SettingsViewModel.UiEvent) {
        // The adapter is attached on every render, and the strategy decides whether that changes
        // anything.
        strategy?.apply {
            attachAdapter(rvData)
            render(state, rvData, srlRefresh)
        } ?: error("call setStrategy() before render!")
    }
}
