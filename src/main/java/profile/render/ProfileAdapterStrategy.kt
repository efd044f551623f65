/*
 * Renders the idle profile state into a RecyclerView through one settings adapter built when the
 * strategy is created. attachAdapter installs that adapter only when the view holds a different
 * adapter type. refresh asks the view model to fetch again, and render stops the spinner and hands
 * the state's data to the adapter.
 */
package profile.render

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.profile.settings.ProfileSettingsAdapter
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel

class ProfileAdapterStrategy(context: Context, private val viewModel: ProfileViewModel) :
    ProfileSectionStrategy<ProfileViewModel.ProfileState.Idle>
{
    private val adapter: ProfileSettingsAdapter = ProfileSettingsAdapter(context, viewModel)

    override fun attachAdapter(recyclerView: RecyclerView) {
        // The check is on type, not identity, so any ProfileSettingsAdapter already attached is
        // kept as it is.
        if (recyclerView.adapter !is ProfileSettingsAdapter) {
            recyclerView.adapter = adapter
        }
    }

    override fun refresh() {
        viewModel.fetchData()
    }

    override fun render(state: ProfileViewModel.ProfileState.Idle, recyclerView: RecyclerView,
                        refreshLayout: SwipeRefreshLayout, titleView: TextView)
    {
        refreshLayout.isRefreshing = false
        adapter.newList(state.data)
    }
}
