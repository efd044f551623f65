/*
 * Searches the adapter's full country list by the typed text and writes the matches into the
 * adapter. performFiltering only reads the adapter's lists and builds the result. publishResults
 * switches the adapter to full mode and replaces visibleCountries with that result.
 */
package com.alsabex.selfcare.v2.settings.view

import android.widget.Filter
import com.alsabex.api.model.account.RoamingCountryItem

internal class RoamingCountriesFilter
    (private val adapter: RoamingCountriesAdapter
): Filter() {
        override fun performFiltering(sequence: CharSequence?): Filter.FilterResults? {

            return if (sequence.isNullOrEmpty()) {
                // An empty query in top mode returns null, so publishResults does nothing and the
                // top list stays. In full mode an empty query restores all countries.
                if (adapter.showAll.not()) null
                else Filter.FilterResults().apply {
                    values = adapter.allCountries            // Holds the results of a filtering operation in values
                    count = adapter.allCountries.size           // Stores the count of the data set
                }
            } else {
                 Filter.FilterResults().apply {
                    adapter.allCountries.filter {
                        // Names match anywhere, ignoring case; calling codes match only as a
                        // case-sensitive prefix. Example: the query "an" matches "Japan".
                        it.countryName.contains(sequence, ignoreCase = true) || it.callingCode.startsWith(sequence)
                    }.also {
                        count = it.size
                        values = it
                    }
                }
            }
        }

        override  fun publishResults(sequence: CharSequence?, results: Filter.FilterResults?) {

            results?.apply {
                // Any result forces full mode so rows map directly onto the results, with no
                // header or footer offset.
                adapter.showAll = true
                adapter.visibleCountries.clear()
                adapter.visibleCountries.addAll(values as List<RoamingCountryItem>)
                adapter.notifyDataSetChanged()
            }
        }
    }
