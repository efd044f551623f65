/*
 * Shows the phone number from the pair's TelcoInfo in the phone label and ignores the first
 * element; nothing happens while the label is null.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import com.alsabex.modules.login.api.model.user.TelcoInfo

class TelcoPhoneNoObserver(private val fragment: DashboardPagerFragment) : (Pair<*, TelcoInfo>) -> Unit {
    override fun invoke(pair: Pair<*, TelcoInfo>) {
        fragment.tvPhoneNo?.text = pair.second.phoneNo
    }
}
