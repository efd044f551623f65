/*
 * Fragment-result listener that scrolls the currently shown quilt page to the section named by the
 * quilt_tag result.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.os.Bundle

class QuiltTagCallback(
    private val fragment: DashboardPagerFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, value: Bundle) {
        val quiltTag = value.getString("quilt_tag")
        // Results without a quilt_tag are ignored.
        if (quiltTag != null) {
            // local-addon also selects tab 0 first.
            if (quiltTag == "local-addon") {
                fragment.tabLayout.getTabAt(0)?.select()
            }
            fragment.viewPager?.run {
                val quiltFragment = fragment.pagerAdapter?.getFragmentAt(currentItem)
                quiltFragment?.updateScrollState(quiltTag)
            }
        }
    }
}
