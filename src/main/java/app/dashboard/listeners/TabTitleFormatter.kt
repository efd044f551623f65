/*
 * Bolds the selected tab's title by wrapping it in <b> markup; on unselect it re-parses the
 * title's plain string, which drops the bold.
 */
package app.dashboard.listeners

import app.ui.HtmlText
import com.google.android.material.tabs.TabLayout

class TabTitleFormatter : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.text = HtmlText.fromHtml("<b>${tab.text}</b>")
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.text = HtmlText.fromHtml(tab.text.toString())
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Ignore
    }
}
