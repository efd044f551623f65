/*
 * Lists country and carrier pairs as table rows with alternating backgrounds.
 */
package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pk.com.onic.R

/**
 * The adapter keeps the given list and reads it by position, and nothing here notifies it of later
 * changes to that list.
 */
class RoamingCarrierAdapter(val carriers: ArrayList<RoamingCarrier>, val context: Context?)
    : RecyclerView.Adapter<RoamingCarrierAdapter.CarrierViewHolder>() {

    /**
     * The CharSequence fields accept plain strings or styled text.
     */
    data class RoamingCarrier(val country: CharSequence, val carrier: CharSequence) {
    }

    inner class CarrierViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val row = view.findViewById<LinearLayout>(R.id.llRow)
        val countryView = view.findViewById<TextView>(R.id.tvCountry)
        val carrierView = view.findViewById<TextView>(R.id.tvPreferredCarrier)
    }

    override fun getItemCount(): Int {
        return carriers.size
    }

    override fun onBindViewHolder(holder: CarrierViewHolder, position: Int) {
        holder.countryView.text = carriers[position].country
        holder.carrierView.text = carriers[position].carrier
        // Even positions, including the first row, get divider_grey and odd ones get white, so
        // positions 0, 2 and 4 are grey and 1 and 3 are white.
        val rowColor = if (position % 2 == 0) {
            // The context passed at construction must not be null, or binding throws.
            context!!.resources.getColor(R.color.divider_grey)
        } else {
            context!!.resources.getColor(R.color.white)
        }
        holder.row.setBackgroundColor(rowColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarrierViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.cc_offline_roaming_partner_list_item, parent, false
        )
        return CarrierViewHolder(view)
    }
}
