/*
 * Enables the fragment's button once a spinner item other than position 0 is selected. Choosing
 * position 0 never disables the button again.
 */
package app.usagelogs

import android.view.View
import android.widget.AdapterView
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment

class UsageLogsSpinnerListener(private val fragment: UsageLogsFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position != 0) {
            fragment.binding.button.isEnabled = true
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
