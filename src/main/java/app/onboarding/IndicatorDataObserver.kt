/*
 * When the slide data changes, clears the pager's item decorations and adds the indicator back
 * only for more than one slide. It then replays the page callbacks for position 0, so the skip
 * label and indicator match the first page.
 */
package app.onboarding

import androidx.recyclerview.widget.RecyclerView
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment
import indicator.IndicatorItemDecoration

class IndicatorDataObserver(
    private val fragment: OnboardingFragment,
    private val observer: IndicatorItemDecoration,
    private val pageCallback: SkipPageCallback
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        for (position in 0 until fragment.vpContent.itemDecorationCount) {
            fragment.vpContent.removeItemDecorationAt(position)
        }
        if ((fragment.adapter.itemCount > 1)) {
            fragment.vpContent.addItemDecoration(observer)
        }
        // Replaying page 0 lets SkipPageCallback decide the indicator and skip label for the new
        // data. For a single slide, page 0 is the last page, so the skip label is hidden.
        pageCallback.onPageScrolled(0, 0F, 0)
        pageCallback.onPageSelected(0)
    }
}
