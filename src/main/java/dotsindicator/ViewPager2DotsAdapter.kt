/*
 * Adapts a ViewPager2 to the indicator's Pager interface. Position, count and emptiness are read
 * live from the pager and its adapter each time they are asked for. Scroll progress is forwarded
 * to an OnPageChangeListenerHelper through a registered callback.
 */
package dotsindicator

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

class ViewPager2DotsAdapter(private val pager: ViewPager2) : BaseDotsIndicator.Pager {

    /**
     * Holds only the most recently added callback, and removeOnPageChangeListener unregisters that
     * one.
     */
    private var pageListener: OnPageChangeCallback? = null

    override fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        pager.setCurrentItem(position, smoothScroll)
    }

    override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        ViewPager2PageListener(onPageChangeListenerHelper).also {
            pageListener = it
            pager.registerOnPageChangeCallback(it)
        }
    }

    override val currentItem: Int
        get() = pager.currentItem

    override fun removeOnPageChangeListener() {
        pageListener?.let { pager.unregisterOnPageChangeCallback(it) }
    }

    /**
     * False with no adapter or with zero items; count likewise falls back to 0 when the adapter is
     * null.
     */
    override val isNotEmpty: Boolean
        get() = pager.adapter != null && (pager.adapter?.itemCount ?: 0) > 0

    override val count: Int
        get() = pager.adapter?.itemCount ?: 0

    /**
     * Only scroll events are forwarded, and the pixel offset is dropped.
     */
    class ViewPager2PageListener(private val pageScrollTracker: OnPageChangeListenerHelper) :
        OnPageChangeCallback() {
        override fun onPageScrolled(
            currentPosition: Int,
            nextPositionOffset: Float,
            nextPositionOffsetPixels: Int
        ) {
            pageScrollTracker.onPageScrolled(currentPosition, nextPositionOffset)
        }

    }


}
