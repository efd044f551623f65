/*
 * Shows a table of preferred roaming carriers by country: a header row first, then one row for
 * each entry of the roaming_carriers string array, drawn by RoamingCarrierAdapter. The subheader
 * mixes bold text and a link through HtmlText.linkTextWithBold. A link tap goes to the
 * FragmentFactory host set in onAttach.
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

class OfflineRoamingPartnerFragment : BaseFragment() {
    var listener: FragmentFactory? = null
    lateinit var subheaderView: TextView

    override fun getScreenName(): String {
        return TAG5
    }

    /**
     * Returns the same simple class name as TAG5, built a second time here.
     */
    override fun getLinkUrl(): String {
        return OfflineRoamingPartnerFragment::class.java.simpleName
    }

    override fun getToolbarTitle(): String {
        return getString("preferred_carrier_header")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(container?.context).inflate(R.layout.cc_fragment_offline_roaming_partner_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subheaderView = view.findViewById(R.id.tvSubheader)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvNetworkHelp)


        // Index 0 holds the column titles, so the adapter styles it like any other row and gives
        // it the grey background of even positions.
        val roamingRates = ArrayList<RoamingCarrierAdapter.RoamingCarrier>()
        // adding coloumn header
        roamingRates.add(RoamingCarrierAdapter.RoamingCarrier(
                country = getString("country_header"),
                carrier = getString("preferred_carrier_header")
        ))

        val rates: Array<String> = resources.getStringArray(R.array.roaming_carriers)
        // Each entry must be "country;carrier", so "A;B" gives country A and carrier B. An entry
        // without a semicolon makes index 1 throw, and any text after a second semicolon is
        // dropped.
        for (rate in rates) {
            roamingRates.add(RoamingCarrierAdapter.RoamingCarrier(
                    country = rate.split(";")[0],
                    carrier = rate.split(";")[1]
            ))
        }

        recyclerView.adapter = RoamingCarrierAdapter(roamingRates, recyclerView.context)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)

        subheaderView.movementMethod = LinkMovementMethod.getInstance()
        // The link movement set above is what lets this span receive taps.
        subheaderView.text = HtmlText.linkTextWithBold(
                subheaderView.context,
                R.string.offline_roaming_carrier_description,
                listOf(R.string.offline_roaming_carrier_description_bold),
                R.string.offline_roaming_carrier_description_link,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Passes 5001 and false to the host's newFragment, and with no host
                        // listener the tap does nothing.
                        listener?.newFragment(5001, false)
                    }
                })
    }

    companion object {
        val TAG5 = OfflineRoamingPartnerFragment::class.java.simpleName
    }
}
