/*
 * Drives the settings list from a SettingsViewModel. It installs an adapter built from the view
 * model and sends refresh requests back to the view model. On each render it pushes the event's
 * widget list into the adapter and then stops the refresh spinner.
 */
package settings

import com.alsabex.quilt.adapter.createQuiltAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.RecyclerViewUtils
import app.ui.adapter.MultiTypeAdapter
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel

class SettingsStrategyImpl(
    private val viewModel: SettingsViewModel
) : SettingsStrategy<SettingsViewModel.UiEvent> {
    private val adapter = createQuiltAdapter(viewModel)

    override fun attachAdapter(view: RecyclerView) {
        // Skips when the list already holds any MultiTypeAdapter, so repeated renders neither
        // clear decorations nor replace the adapter.
        if (view.adapter !is MultiTypeAdapter) {
            RecyclerViewUtils.clearItemDecorations(view)
            view.adapter = adapter
        }
    }

    override fun refreshData() {
        viewModel.onRefreshData()
    }

    override fun render(
        event: SettingsViewModel.UiEvent,
        view: RecyclerView,
        refresh: SwipeRefreshLayout
    ) {
        // Only ShowQuilt events are accepted; any other UiEvent fails the cast with a
        // ClassCastException.
        adapter.updateData((event as SettingsViewModel.UiEvent.ShowQuilt).quiltResponse.widgetList)
        refresh.isRefreshing = false
    }
}
