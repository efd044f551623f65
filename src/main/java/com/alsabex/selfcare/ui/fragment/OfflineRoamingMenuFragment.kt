/*
 * Shows the offline roaming menu: a setup button and a rates entry, each wired to a click
 * dispatcher with its own number, and a footer whose link opens a help center article in the host
 * activity. onViewCreated fills the lateinit view fields. onAttach sets listener from the host
 * only when the host implements FragmentFactory.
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
import app.navigation.FragmentFactory
import app.onboarding.ClickDispatcher
import app.support3.HelpCenterHelper
import app.support3.NotificationHelper
import app.ui.click2.DispatchClickListener
import app.ui.HtmlText
import com.alsabex.localization.getString
import pk.com.onic.R

class OfflineRoamingMenuFragment : BaseFragment() {
    @JvmField var listener: FragmentFactory? = null
    lateinit var ratesView: TextView
    lateinit var ratesTitleView: TextView
    lateinit var footerView: TextView

    override fun getScreenName(): String {
        return "OfflineRoamingMenuFragment"
    }

    override fun getLinkUrl(): String {
        return "OfflineRoamingMenuFragment"
    }

    override fun getToolbarTitle(): String {
        return getString("offline_roaming_menu_title")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.cc_fragment_offline_network_menu_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ratesView = view.findViewById(R.id.offlineRoamingMenuRates)
        ratesTitleView = view.findViewById(R.id.offlineRoamingMenuRatesTitle)
        footerView = view.findViewById(R.id.offlineRoamingMenuFooter)

        val setupButton = view.findViewById<TextView>(R.id.offlineRoamingMenuSetup)
        // The dispatcher gets this fragment and the number 2, while the rates entry below uses
        // DispatchClickListener with 3.
        setupButton.setOnClickListener(ClickDispatcher(this, 2))

        // The two literals never match ignoring case, so the rates views keep the visibility set
        // in the layout.
        if ("cl".equals("sg", true)) {
            ratesView.visibility = View.VISIBLE
            ratesTitleView.visibility = View.VISIBLE
        }

        ratesView.setOnClickListener(DispatchClickListener(this, 3))

        footerView.movementMethod = LinkMovementMethod.getInstance()
        footerView.text = HtmlText.linkText(footerView.context, R.string.offline_roaming_menu_footer_full, R.string.offline_roaming_menu_footer_link ,object: ClickableSpan() {
            override fun onClick(widget: View) {
                // A detached fragment has no activity, so the tap is ignored rather than opening
                // the article.
                activity?.let {
                    // The article id string is parsed to a Long on each tap.
                    HelpCenterHelper.openArticle(NotificationHelper.helpCenter, it, "115000020734".toLong())
                }
            }
        })
    }

    companion object {
        const val NO_ID: Int = 0;
    }
}
