/*
 * Lists roaming countries in one of two modes, chosen by showAll. In full mode, rows map
 * one-to-one onto visibleCountries. In top mode, a header row comes before the countries and a
 * "see all" footer comes after them, so every country position shifts by one. setShowAll refills
 * visibleCountries from allCountries or topCountries, so both lists must be assigned before it is
 * called. The footer button and RoamingCountriesFilter also change this state. Row clicks report
 * the bound item and its adapter position through onItemClick.
 */
package com.alsabex.selfcare.v2.settings.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.account.RoamingCountryItem
import com.alsabex.localization.getString
import pk.com.onic.R

class RoamingCountriesAdapter (

    val onItemClick: (item: RoamingCountryItem, position: Int) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    enum class ViewTypes {
        HEADER,
        CONTENT,
        FOOTER
    }

    var topCountries = emptyList<RoamingCountryItem>()
    var allCountries = emptyList<RoamingCountryItem>()
    /**
     * Lazy, so the filter is built on the first getFilter call and the same instance is returned
     * afterwards.
     */
    private val countryFilter = lazy { RoamingCountriesFilter(this) }

    /**
     * Setting this field directly changes the row layout but neither refills visibleCountries nor
     * notifies the view; setShowAll does both.
     */
    @JvmField
    var showAll = true

    /**
     * Rows the list currently shows; setShowAll and the filter clear it and refill it in place.
     */
    val visibleCountries =  mutableListOf<RoamingCountryItem>()


    override fun getItemCount(): Int {
        return when   {
            // Example: with 3 top countries in top mode the count is 5, with the header at 0,
            // countries at 1 to 3 and the footer at 4.
            showAll -> visibleCountries.size
            else -> visibleCountries.size + 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when   {
            showAll -> ViewTypes.CONTENT.ordinal
            position == 0 -> ViewTypes.HEADER.ordinal
            position == visibleCountries.size + 1 -> ViewTypes.FOOTER.ordinal
            else -> ViewTypes.CONTENT.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // In top mode, positions 0 and size+1 bind nothing, since the header and footer set their
        // text once in their holders' init.
        if (showAll ) {
            (holder as CountryViewHolder).bindCountry(countryModel = visibleCountries[position]!!)
        }  else if (position > 0 && position < visibleCountries.size+1) {
                (holder as CountryViewHolder).bindCountry(countryModel = visibleCountries[position - 1]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        lateinit var holder: RecyclerView.ViewHolder

        if (viewType== ViewTypes.HEADER.ordinal){

            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_country_header, parent, false)

            holder = HeaderViewHolder(view)

        }else if (viewType== ViewTypes.FOOTER.ordinal){

            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_see_all_footer, parent, false)

            holder = SeeAllViewHolder(view)

        }else{

            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_roaming_countries, parent, false)

            holder = CountryViewHolder(view)
        }

        return holder
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {

            view.findViewById<TextView>(R.id.title).text = getString("top_countries")
        }
    }



    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Reassigned on every bind, so a recycled holder always reports the country it currently
         * shows.
         */
        var selectedCountry: RoamingCountryItem? = null
        private val countryNameView: TextView = itemView.findViewById(R.id.tvCountryName)
        private val callingCodeView: TextView = itemView.findViewById(R.id.tvCallingCode)

        init {
            itemView.setOnClickListener {

                // In top mode adapterPosition counts the header, so it is one more than the item's
                // index in visibleCountries. It can also be RecyclerView.NO_POSITION (-1) while
                // the layout is changing.
                onItemClick(selectedCountry!!,adapterPosition)
            }
        }

        fun bindCountry(countryModel: RoamingCountryItem) {

            selectedCountry = countryModel

            countryNameView.text = countryModel.countryName
            callingCodeView.text = countryModel.callingCode
        }

    }

    inner class SeeAllViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        init {

            root.findViewById<Button>(R.id.btnSeeAll).also {

                 it.text = getString("see_all_rates")

                it.setOnClickListener {

                    // Switches to the full list, which drops the header and footer rows.
                    setShowAll(true)
                }
            }
        }
    }


    override fun getFilter(): Filter  = countryFilter.value

    fun setShowAll(showAll: Boolean) {

        this.showAll = showAll
        visibleCountries.clear()
        visibleCountries.addAll(if (showAll) allCountries else topCountries)
        // A full refresh is used because the row count and the view types can both change
        // together.
        notifyDataSetChanged()
    }

}
