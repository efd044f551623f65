/*
 * Connects the dots indicator to a classic ViewPager by wrapping it in ViewPagerDotsAdapter and
 * reading its PagerAdapter. It registers a LegacyAdapterObserver so the callback runs whenever the
 * adapter calls notifyDataSetChanged.
 */
package dotsindicator

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.attacher.DotsIndicatorAttacher

class ViewPagerDotsAttacher : DotsIndicatorAttacher<ViewPager, PagerAdapter>() {
    override fun buildPager(attachable: ViewPager, dataAdapter: PagerAdapter): BaseDotsIndicator.Pager {
        return ViewPagerDotsAdapter(attachable)
    }

    /**
     * Returns null while no adapter is set.
     */
    override fun getAdapterFromAttachable(attachable: ViewPager): PagerAdapter? {
        return attachable.adapter
    }

    override fun registerAdapterDataChangedObserver(
        attachable: ViewPager,
        dataAdapter: PagerAdapter,
        callback: () -> Unit
    ) {
        LegacyAdapterObserver(callback).also {
            dataAdapter.registerDataSetObserver(it)
        }
    }
}
