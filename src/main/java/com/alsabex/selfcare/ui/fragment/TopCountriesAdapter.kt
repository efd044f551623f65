/*
 * Binds a fixed list of country and rate pairs to rows inflated from a list-item layout, with one
 * row per list element. onCreateViewHolder inflates a row and keeps its two TextViews in
 * CountryViewHolder. onBindViewHolder then copies the pair at the given position into those views.
 */
package com.alsabex.selfcare.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pk.com.onic.R

class TopCountriesAdapter(
    val items: List<TopCountriesAdapter.RoamingCarrier>
) : RecyclerView.Adapter<TopCountriesAdapter.CountryViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = items[position]
        holder.countryView.text = item.country
        holder.rateView.text = item.rate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopCountriesAdapter.CountryViewHolder {
        return CountryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cc_offline_roaming_top_countries_list_item, parent, false)
        )
    }

    /**
     * Both fields are CharSequence, so the rows can show styled text as well as plain strings.
     */
    data class RoamingCarrier(
        val country: CharSequence,
        val rate: CharSequence
    )

    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countryView: TextView = itemView.findViewById(R.id.country)
        val rateView: TextView = itemView.findViewById(R.id.rate)
    }
}
