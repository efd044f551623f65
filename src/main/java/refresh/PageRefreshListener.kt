/*
 * Ignores the request key and the result bundle, and calls the fragment's refresh on every result.
 */
package refresh

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.alsabex.selfcare.ui.fragment.BaseFragment

/**
 * Reloads [fragment] when a page-refresh result arrives.
 */
class PageRefreshListener(private val fragment: BaseFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.onRefresh()
    }
}
