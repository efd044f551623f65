/*
 * Adapts a classic ViewPager to the indicator's Pager interface, mirroring the ViewPager2 version.
 * State is read live from the pager and its PagerAdapter. Page scrolls reach the
 * OnPageChangeListenerHelper through a listener added to the pager.
 */
package dotsindicator

import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

class ViewPagerDotsAdapter(private val pager: ViewPager) : BaseDotsIndicator.Pager {

    /**
     * Keeps only the last listener added, which is the one removeOnPageChangeListener detaches.
     */
    private var pageListener: OnPageChangeListener? = null

    override fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        pager.setCurrentItem(position, smoothScroll)
    }

    override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        ViewPagerPageListener(onPageChangeListenerHelper).also {
            pageListener = it
            pager.addOnPageChangeListener(it)
        }
    }

    override val currentItem: Int
        get() = pager.currentItem

    override fun removeOnPageChangeListener() {
        pageListener?.let { pager.removeOnPageChangeListener(it) }
    }

    /**
     * Uses the PagerAdapter's count, so a null adapter yields false here and 0 from count.
     */
    override val isNotEmpty: Boolean
        get() = pager.adapter != null && (pager.adapter?.count ?: 0) > 0

    override val count: Int
        get() = pager.adapter?.count ?: 0

    class ViewPagerPageListener(private val pageScrollTracker: OnPageChangeListenerHelper) :
        OnPageChangeListener {

        /**
         * Selection and scroll-state events are left empty; only onPageScrolled passes the
         * position and fractional offset on to the helper.
         */
        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            pageScrollTracker.onPageScrolled(position, positionOffset)
        }

    }


}
