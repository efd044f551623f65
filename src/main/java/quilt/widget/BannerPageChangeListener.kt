/*
 * Page callback for one carousel. On each page selection it points the delegate's shared
 * viewPager2 at its pager and restarts the delegate's three-second autoScrollRunnable. On the last
 * page it also posts a ScrollRunnable with -1.
 */
package quilt.widget

import androidx.viewpager2.widget.ViewPager2
import app.cards.TypedResponse

class BannerPageChangeListener(val outer: CarouselBannerDelegate, val items: List<TypedResponse>, val pager: ViewPager2) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        outer.viewPager2 = pager
        outer.handler.removeCallbacks(outer.autoScrollRunnable)
        outer.handler.postDelayed(outer.autoScrollRunnable, 3000)
        if (position == items.size - 1) {
            outer.handler.removeCallbacks(ScrollRunnable(outer, -1))
            outer.handler.postDelayed(ScrollRunnable(outer, -1), 3000)
        }
    }
}
