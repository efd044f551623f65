/*
 * Shows a static roaming-rates screen with a tappable header, a footer sentence whose link part
 * opens another screen through the host activity, and a vertical, divided list of country and rate
 * pairs. The host is captured in onAttach, and all views are looked up and wired in onViewCreated.
 * The rates come from a string-array resource, not from a runtime fetch. Each array entry becomes
 * a TopCountriesAdapter.RoamingCarrier before the whole list is handed to the adapter.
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

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.ClickHandler
import app.navigation.FragmentFactory
import app.ui.HtmlText

import com.alsabex.localization.getString

import pk.com.onic.R

class OfflineRoamingRatesFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var listener: FragmentFactory? = null

    lateinit var offlineRoamingRates: TextView
    lateinit var offlineRoamingRatesFooter: TextView
    lateinit var offlineRoamingRatesList: RecyclerView

    override fun getToolbarTitle(): String {
        return getString("screen_country")
    }

    override fun getScreenName(): String {
        return "OfflineRoamingRatesFragment"
    }

    override fun getLinkUrl(): String {
        return "OfflineRoamingRatesFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements FragmentFactory; otherwise the
        // listener stays null and tapping the footer link does nothing.
        listener = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(
            R.layout.cc_fragment_offline_network_rates_view,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        offlineRoamingRates = view.findViewById(R.id.offlineRoamingRates)
        offlineRoamingRatesFooter = view.findViewById(R.id.offlineRoamingRatesFooter)
        offlineRoamingRatesList = view.findViewById(R.id.offlineRoamingRatesList)

        // Without LinkMovementMethod the ClickableSpan inside the footer text would not receive
        // taps.
        offlineRoamingRatesFooter.movementMethod = LinkMovementMethod.getInstance()
        offlineRoamingRatesFooter.text = HtmlText.formatWithLink(
            offlineRoamingRatesFooter.context,
            R.string.offline_roaming_rates_footer_full,
            R.string.offline_roaming_rates_footer_link,
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener?.newFragment(5001, false)
                }
            }
        )

        offlineRoamingRates.setOnClickListener(ClickHandler(this, 1))

        val items = arrayListOf<TopCountriesAdapter.RoamingCarrier>()
        val topCountries = resources.getStringArray(R.array.top_countries)
        // each entry is "country;rate"
        topCountries.forEach {
            // Each entry must contain a ';', or index 1 throws. For "France;1.50" the country is
            // "France" and the rate is "1.50", and any text after a second ';' is dropped.
            val country = it.split(";")[0]
            val rate = it.split(";")[1]
            items.add(TopCountriesAdapter.RoamingCarrier(country, rate))
        }

        offlineRoamingRatesList.adapter = TopCountriesAdapter(items)
        offlineRoamingRatesList.layoutManager = LinearLayoutManager(
            offlineRoamingRatesList.context,
            RecyclerView.VERTICAL,
            false
        )
        // The decoration draws a divider between rows. It is added in onViewCreated, so each newly
        // created view gets its own decoration on a fresh RecyclerView.
        offlineRoamingRatesList.addItemDecoration(
            DividerItemDecoration(
                offlineRoamingRatesList.context,
                DividerItemDecoration.VERTICAL
            )
        )
    }
}
