/*
 * Quilt screen for roaming rates that reads a country map from its arguments, titles itself from
 * it and requests the roaming-rates page with that map on refresh.
 */
package roaming.ui

import android.view.View
import collectionutils.firstElement
import com.alsabex.selfcare.v2.quiltV2.view.BaseQuiltFragment
import com.alsabex.selfcare.v2.quiltV2.viewmodel.BaseQuiltVM as BaseQuiltViewModel

class RoamingRatesFragment : BaseQuiltFragment() {
    private var countryRates: HashMap<String, String>? = null

    companion object {
        val TAG = RoamingRatesFragment::class.java.simpleName
    }

    var category: String = "roaming-rates"

    override fun readArguments() {
        // A missing argument or one of another type leaves countryRates null, which skips the
        // title and sends null params.
        countryRates = arguments?.getSerializable("country_name") as? HashMap<String, String>
    }

    override fun bindViews(v: View) {
        super.bindViews(v)

        countryRates?.let {
            val key = firstElement(it.keys)

            setTitle(countryRates!![key] ?: "")
        }
    }

    override fun onRefresh() {
        quiltViewModel.handleAction(BaseQuiltViewModel.Event2.PageEvent(category, params = countryRates))
    }
}
