/*
 * Process-wide LiveData holding a Uri that any component can set or observe.
 */
package app.ui

import android.net.Uri

object FileUriHolder {
    val uriLiveData: androidx.lifecycle.MutableLiveData<Uri> = androidx.lifecycle.MutableLiveData()
}
