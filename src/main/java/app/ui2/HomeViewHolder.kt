/*
 * Looks up a home layout's views once by id and switches between error, progress and empty states.
 * Every field is nullable because rootView may be null or lack an id, so all access goes through
 * safe calls. toggleEmptyState clears error and progress before showing or hiding the empty
 * layout.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.ViewAnimations
import android.widget.RelativeLayout
import com.alsabex.selfcare.ui.widget.HomeListView
import com.bumptech.glide.RequestManager
import pk.com.onic.R

open class HomeViewHolder(@JvmField val rootView: View?, @JvmField val listener: RequestManager?) {

    interface Listener {

    }

    @JvmField val contentContainer = rootView?.findViewById<ViewGroup>(R.id.content_container)
    @JvmField val homeList = rootView?.findViewById<HomeListView>(R.id.home_container)
    @JvmField val refreshLayout = rootView?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
    @JvmField val errorLayout = rootView?.findViewById<View>(R.id.error_layout)
    @JvmField val baseRefreshLayout = rootView?.findViewById<View>(R.id.fragment_base_layout_refresh)
    @JvmField val errorFooter = rootView?.findViewById<View>(R.id.error_text_view_footer)
    @JvmField val errorTitle = rootView?.findViewById<TextView>(R.id.error_text_view)
    @JvmField val errorBody = rootView?.findViewById<TextView>(R.id.error_text_view_body)
    @JvmField val errorImage = rootView?.findViewById<ImageView>(R.id.error_image_view)
    @JvmField val toolbar =  rootView?.findViewById<View>(R.id.toolbar)
    @JvmField val progressLayout = rootView?.findViewById<View>(R.id.progress_layout)
    @JvmField val promotionCard = rootView?.findViewById<RelativeLayout>(R.id.update_wait_layout_container)
    @JvmField val emptyLayout = rootView?.findViewById<FrameLayout>(R.id.empty_layout_container)

    /**
     * Sets the pull-to-refresh colours; skipped when there is no refresh_layout.
     */
    init {
        refreshLayout?.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary)
    }

    fun toggleEmptyState(showEmpty: Boolean) {
        // Only a visible error layout is touched, so refreshLayout.isEnabled is left alone when no
        // error was shown.
        if(errorLayout?.visibility == View.VISIBLE) {
            errorLayout.visibility = View.GONE
            refreshLayout?.isEnabled = true
        }
        if(progressLayout?.visibility == View.VISIBLE) {
            // Stops any animator already running on progressLayout before
            // ViewAnimations.animateAlpha is called with 200 and 0f.
            progressLayout.animate().cancel()
            ViewAnimations.animateAlpha(progressLayout, 200, 0f)
            // A runnable posted 200 ms later sets GONE, so the view leaves layout only after that
            // delay.
            progressLayout.postDelayed({ progressLayout.visibility = View.GONE }, 200)
        }
        if(showEmpty) {
            // Alpha is zeroed before VISIBLE so the layout starts transparent, then reaches full
            // opacity over 700 ms after a 100 ms delay.
            emptyLayout?.alpha = 0f
            emptyLayout?.visibility = View.VISIBLE
            emptyLayout?.animate()?.setStartDelay(100)?.setDuration(700)?.alpha(1f)
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }
}
