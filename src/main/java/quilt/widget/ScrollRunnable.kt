/*
 * Sets the pager's current item when the runnable runs, turning any negative position into index
 * zero.
 */
package quilt.widget

/**
 * Moves the banner carousel to [position]; -1 goes back to the first banner (after the last one).
 */
class ScrollRunnable(private val outer: CarouselBannerDelegate, private val position: Int) : Runnable {
    override fun run() {
        outer.viewPager2.currentItem = if (position < 0) 0 else position
    }
}
