/*
 * Builds its view in code: a TabLayout above a ViewPager2 with two child pages, plans first and
 * add-ons second. A TabLayoutMediator links the two and names the tabs. Each page gets its own
 * copy of this fragment's arguments, and the tab argument picks the page shown first.
 */
package com.alsabex.selfcare.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.prefs.PersistentPrefs
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

/**
 * The shop tab (screen 1022): plans and add-ons, each a quilt page in its own tab. The "tab"
 * argument picks the tab to open; the other arguments (e.g. "type") are handed to both pages.
 */
class ShopParentFragment : BaseFragment() {

    /**
     * Only ADDONS is compared. SHOP, PLANS or a missing tab argument all open the plans page.
     */
    enum class ShopTabs { SHOP, PLANS, ADDONS }

    val persistentPreferences: PersistentPrefs by inject()

    override fun getScreenName(): String = "ShopParentFragment"

    override fun getLinkUrl(): String = "ShopParentFragment"

    override fun getToolbarTitle(): String = getString("shop")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tabs = TabLayout(inflater.context)
        // The pager needs a view id so its adapter can save and restore page state.
        val pager = ViewPager2(inflater.context).apply { id = View.generateViewId() }
        // Created on this fragment, so the pages are its child fragments.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                val page = if (position == 0) PlanDetailsFragment() else AddonDetailsFragment()
                // Each page gets a fresh copy; with no arguments, each page gets an empty bundle.
                page.arguments = Bundle(arguments ?: bundleOf())
                return page
            }
        }
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = getString(if (position == 0) "shop_tab_plans" else "shop_tab_addons")
        }.attach()
        if (arguments?.getString("tab") == ShopTabs.ADDONS.name) {
            // Jumps to the add-ons page without animation, on every view creation.
            pager.setCurrentItem(1, false)
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // A zero height with weight 1 gives the pager all the space below the tabs.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
