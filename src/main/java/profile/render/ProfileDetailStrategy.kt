/*
 * Renders the loaded profile state as widget sections, using an adapter made by
 * createQuiltAdapter. attachAdapter clears item decorations and installs the adapter unless the
 * view already holds a MultiTypeAdapter. render sets the toolbar title from the title section,
 * passes the widget list to the adapter, then stops the refresh spinner.
 */
package profile.render

import android.widget.TextView
import com.alsabex.quilt.adapter.createQuiltAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import addon.sections.StubSectionN as TitleSection
import app.ui.RecyclerViewUtils
import app.ui.adapter.MultiTypeAdapter
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel.ProfileState

class ProfileDetailStrategy(private val viewModel: ProfileViewModel) :
    ProfileSectionStrategy<ProfileState.Loaded> {
    private val adapter= createQuiltAdapter(viewModel)

    override fun attachAdapter(recyclerView: RecyclerView) {
        // Clearing decorations happens only on an adapter swap, so repeated renders with this
        // adapter in place skip it.
        if (recyclerView.adapter !is MultiTypeAdapter) {
            RecyclerViewUtils.clearItemDecorations(recyclerView)
            recyclerView.adapter = adapter
        }
    }

    override fun refresh() {
        viewModel.fetchData()
    }

    override fun render(
        state: ProfileState.Loaded,
        recyclerView: RecyclerView,
        refreshLayout: SwipeRefreshLayout,
        titleView: TextView
    ) {

        // The toolbar shows the header title of the title section
        for (section in state.quiltResponse.widgetList) {
            // Each TitleSection overwrites the title, so the last one wins. A null header or title
            // shows an empty string, and with no TitleSection the previous text stays.
            if(section is TitleSection){
                titleView.text = section.header?.title ?: ""
            }
        }

        adapter.updateData(state.quiltResponse.widgetList)
        refreshLayout.isRefreshing = false
    }
}
