/*
 * Keeps the onboarding indicator and skip label in step with the pager. On the last page both are
 * removed; on any other page the indicator is added back once and the skip label is shown.
 */
package app.onboarding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment
import indicator.IndicatorItemDecoration

class SkipPageCallback(
    private val fragment: OnboardingFragment,
    private val observer: IndicatorItemDecoration
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val itemCount = fragment.adapter.itemCount
    }

    override fun onPageSelected(position: Int) {
        // With 3 slides, only position 2 counts as the last page.
        if ((position == fragment.adapter.itemCount - 1)) {
            fragment.vpContent.removeItemDecoration(observer)
            fragment.tvSkip.visibility = View.GONE
        } else {
            // The count check stops the indicator from being added a second time when moving
            // between pages that are not the last.
            if (fragment.vpContent.itemDecorationCount == 0) {
                fragment.vpContent.addItemDecoration(observer)
            }
            fragment.tvSkip.visibility = View.VISIBLE
        }
    }
}
