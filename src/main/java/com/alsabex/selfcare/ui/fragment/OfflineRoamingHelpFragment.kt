/*
 * Builds the offline roaming setup help screen: two platform sections, each a list of guide steps,
 * shown in a RecyclerView through OfflineRoamingPlatformAdapter, plus a subheader with a link.
 * Most strings come from the localization getString by key, but linked titles are built by
 * HtmlText.linkText from resource ids and a ClickableSpan. Link taps go to the FragmentFactory
 * captured in onAttach, so they do nothing when the host activity does not implement it. The views
 * are looked up in onViewCreated, so the lateinit fields must not be read before then.
 */
package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FragmentFactory
import app.ui.HtmlText
import com.alsabex.localization.getString
import pk.com.onic.R

class OfflineRoamingHelpFragment : BaseFragment() {

    lateinit var headerView: TextView
    lateinit var subHeaderView: TextView
    lateinit var footerView: TextView
    var listener: FragmentFactory? = null
    /**
     * The third Android and iOS guide titles share this span, and a tap passes 14006 and false to
     * the listener's newFragment.
     */
    val linkSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.newFragment(14006, false)
        }
    }

    /**
     * Screen name and link url are both the simple class name.
     */
    override fun getScreenName(): String {
        return TAG4
    }

    override fun getLinkUrl(): String {
        return TAG4
    }

    override fun getToolbarTitle(): String {
        return getString("offline_roaming_menu_setup")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a FragmentFactory leaves listener null instead of throwing.
        listener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater argument is not used; one is made from the container's context, and the
        // view is not attached to the container because the framework adds it.
        return LayoutInflater.from(container?.context).inflate(R.layout.cc_fragment_offline_network_help_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = view.findViewById(R.id.tvHeader)
        subHeaderView = view.findViewById(R.id.tvSubHeader)
        footerView = view.findViewById(R.id.tvFooter)

        val networkHelpView = view.findViewById<RecyclerView>(R.id.rvNetworkHelp)

        // ANDROID
        val androidGuides = mutableListOf(
            OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp.GuideItem(
                title = getString("offline_roaming_help_android_header_1"),
                description = getString("offline_roaming_help_android_description_1")
            ),

            OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp.GuideItem(
                title = getString("offline_roaming_help_android_header_2"),
                description = getString("offline_roaming_help_android_description_2")
            ),

            OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp.GuideItem(
                title = HtmlText.linkText(context, R.string.offline_roaming_help_android_header_3, R.string.offline_roaming_help_android_header_31, linkSpan),
                description = getString("offline_roaming_help_android_description_3")
            ),

            OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp.GuideItem(
                title = getString("offline_roaming_help_android_header_4"),
                description = getString("offline_roaming_help_android_description_4")
            )

        )

        // The literals "cl" and "sg" differ even ignoring case, so this branch runs and removes
        // the third, linked step, which leaves headers 1, 2 and 4. removeAt needs the list to
        // still hold at least three items.
        if (!"cl".equals("sg", true)) {
            androidGuides.removeAt(2)
        }

        val android = OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp(
            platform = getString("offline_roaming_help_android_platform"),
            list = androidGuides
        )

        // IOS
        val iosGuides = mutableListOf(
            OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp.GuideItem(
                title = getString("offline_roaming_help_ios_header_1"),
                description = getString("offline_roaming_help_ios_description_1")
            ),

            OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp.GuideItem(
                title = getString("offline_roaming_help_ios_header_2"),
                description = getString("offline_roaming_help_ios_description_2")
            ),

            OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp.GuideItem(
                title = HtmlText.linkText(context, R.string.offline_roaming_help_ios_header_3, R.string.offline_roaming_help_ios_header_31, linkSpan),
                description = getString("offline_roaming_help_ios_description_3")
            ),

            OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp.GuideItem(
                title = getString("offline_roaming_help_ios_header_4"),
                description = getString("offline_roaming_help_ios_description_4")
            )

        )

        // This is the same check as for Android, so the linked iOS step at index 2 is dropped.
        if (!"cl".equals("sg", true)) {
            iosGuides.removeAt(2)
        }

        val ios = OfflineRoamingPlatformAdapter.OfflineRoamingPlatformHelp(
            platform = getString("offline_roaming_help_ios_platform"),
            list = iosGuides
        )

        // Android comes first and iOS second, and this order is the section order on screen.
        val platforms = listOf(
            android,
            ios
        )

        networkHelpView.adapter = OfflineRoamingPlatformAdapter(platforms)
        networkHelpView.layoutManager = LinearLayoutManager(networkHelpView.context, RecyclerView.VERTICAL, false)
        // Turns off nested scrolling on the outer list itself.
        networkHelpView.isNestedScrollingEnabled = false

        // HEADERS
        headerView.text = getString("offline_roaming_network_help_header")
        // Without link movement, the span in the subheader would not receive taps.
        subHeaderView.movementMethod = LinkMovementMethod.getInstance()
        subHeaderView.text = HtmlText.linkText(context, R.string.offline_roaming_network_help_subheader, R.string.offline_roaming_network_help_skip_last_segment, object: ClickableSpan() {
            override fun onClick(widget: View) {
                // This link passes 14005, unlike the 14006 used by the guide-title span.
                listener?.newFragment(14005, false)
            }
        })
        // The footer is not used on this screen and takes up no space.
        footerView.visibility = View.GONE
    }

    companion object {
        val TAG4 = OfflineRoamingHelpFragment::class.java.simpleName
    }
}
