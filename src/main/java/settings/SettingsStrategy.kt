/*
 * Lets a settings screen attach its adapter, request fresh data, and render a UI event into its
 * views.
 */
package settings

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel

interface SettingsStrategy<T : SettingsViewModel.UiEvent> {
    fun attachAdapter(view: RecyclerView)

    fun refreshData()

    fun render(event: T, view: RecyclerView, refresh: SwipeRefreshLayout)
}
