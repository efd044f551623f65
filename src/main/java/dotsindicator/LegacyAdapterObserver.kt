/*
 * Bridges a legacy DataSetObserver to a plain callback, invoked on each onChanged.
 */
package dotsindicator

import android.database.DataSetObserver

class LegacyAdapterObserver(private val callback: () -> Unit) : DataSetObserver() {
    override fun onChanged() {
        super.onChanged()
        callback.invoke()
    }
}
