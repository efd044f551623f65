/*
 * Shows roaming countries with a search box above the list. initViews builds the adapter and sends
 * search text into its filter. handleEvent fills the adapter when the view model reports Loaded,
 * and onRefresh asks the view model to fetch countries again. The SHOW_ALL argument picks the
 * starting mode, and tapping a country opens a new screen through the host's FragmentFactory.
 */
package com.alsabex.selfcare.v2.settings.view

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment2
import com.alsabex.selfcare.v2.settings.viewmodel.RoamingViewModel
import com.alsabex.selfcare.v2.settings.viewmodel.RoamingViewModel.Action2
import com.alsabex.selfcare.v2.settings.viewmodel.RoamingViewModel.ViewState
import app.databinding.SearchListBaseBinding
import app.navigation.FragmentFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import app.ui.AppearanceItemAnimator
import app.ui.UiUtils
import app.viewmodel.ResultViewModel

   class RoamingCountriesFragment : BaseFragment2() {
    private val viewModel: RoamingViewModel by viewModel()
    override val layoutId = R.layout.fragment_roaming_countries
    override fun getViewModel(): ResultViewModel<*> = viewModel

    /**
     * Null when the host isn't a FragmentFactory; a tapped country then only hides the keyboard.
     */
    private var listener: FragmentFactory? = null
    private lateinit var adapter: RoamingCountriesAdapter

    private var showAll = false
    private lateinit var binding: SearchListBaseBinding

    override fun initViews(view: View) {


        binding = SearchListBaseBinding.bind(view)

        // If the arguments or the key are missing, the screen starts in top mode.
        showAll = arguments?.getBoolean("SHOW_ALL") ?: false

        title = getString("screen_country")
        binding.etSearch.hint = getString("country_search_hint")

        // The lambda reads adapter when it runs, so it depends on the assignment below having
        // happened before the first text change.
        binding.etSearch.doAfterTextChanged { adapter.filter.filter(it) }

        adapter = RoamingCountriesAdapter{ country, pos ->
            if (country.countryName.isNotEmpty()) {
                // The name goes in as a map, itself stored under the "country_name" key of the
                // bundle.
                listener?.newFragmentWithArguments(5004, false, bundleOf("country_name" to hashMapOf("country" to country.countryName)))
            }
            UiUtils.hideKeyboard(this@RoamingCountriesFragment.view)
        }

        binding.countryList.adapter = adapter
        binding.countryList.layoutManager = LinearLayoutManager(binding.countryList.context)
        binding.countryList.itemAnimator = AppearanceItemAnimator(binding.countryList.context)

    }


    @Suppress("UNCHECKED_CAST")
    override fun <T> handleEvent(event: T) {
        when (event) {
            is ViewState.Loaded -> {
                adapter.apply {
                    // Null lists become empty; in top mode with no top countries, only the header
                    // and footer show.
                    topCountries = event.countries ?: listOf()
                    allCountries = event.otherCountries ?: listOf()
                    // Reapplies the mode from the arguments, so every Loaded event resets any
                    // search or "see all" state.
                    setShowAll(this@RoamingCountriesFragment.showAll)
                }
            }
            else -> {}
        }
    }

    override fun onAttach(context: Context) {

        super.onAttach(context);

        // The safe cast leaves the listener null instead of throwing when the host lacks the
        // interface.
        listener = context as? FragmentFactory
    }

    override fun onRefresh() {

        viewModel.handleAction(Action2.FetchCountries)
    }


}
