/*
 * Contract for one profile state type: attachAdapter installs an adapter, render draws a state
 * into the given views, and refresh requests new data.
 */
package profile.render

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel

interface ProfileSectionStrategy<T : ProfileViewModel.ProfileState> {
    fun render(
        state: T,
        recyclerView: RecyclerView,
        refreshLayout: SwipeRefreshLayout,
        titleView: TextView
    )
    fun refresh()
    fun attachAdapter(recyclerView: RecyclerView)
}
