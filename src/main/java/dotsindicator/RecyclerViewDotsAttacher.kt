/*
 * Connects the dots indicator to a ViewPager2. It reads the pager's RecyclerView adapter and wraps
 * the pager in ViewPager2DotsAdapter as the indicator's Pager. It subscribes to adapter changes
 * through AdapterChangeObserver, so the given callback runs on any data change.
 */
package dotsindicator

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.attacher.DotsIndicatorAttacher

class RecyclerViewDotsAttacher :
    DotsIndicatorAttacher<ViewPager2, RecyclerView.Adapter<*>>() {
    override fun buildPager(attachable: ViewPager2, dataAdapter: RecyclerView.Adapter<*>): BaseDotsIndicator.Pager {
        return ViewPager2DotsAdapter(attachable)
    }

    /**
     * Null when the pager has no adapter yet.
     */
    override fun getAdapterFromAttachable(attachable: ViewPager2): RecyclerView.Adapter<*>? {
        return attachable.adapter
    }

    override fun registerAdapterDataChangedObserver(
        attachable: ViewPager2,
        dataAdapter: RecyclerView.Adapter<*>,
        callback: () -> Unit
    ) {
        dataAdapter.registerAdapterDataObserver(
            AdapterChangeObserver(callback)
        )
    }
}
