/*
 * Boolean observer that, on true, rebuilds the pager pages and refreshes the telco header; false
 * does nothing.
 */
package com.alsabex.selfcare.v2.quiltV2.view

class RefreshOnSetCallback(
    private val fragment: DashboardPagerFragment
) : Function1<Boolean, Unit> {

    override fun invoke(isSet: Boolean) {
        if (isSet) {
            fragment.pagerAdapter?.notifyDataSetChanged()
            fragment.updateTelcoHeader()
        }
    }
}
