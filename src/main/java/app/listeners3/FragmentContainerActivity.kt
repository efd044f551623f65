/*
 * Within a transaction that the caller must commit, shows a fragment that is already added, or
 * adds a new one and pushes it on the back stack under its tag.
 */
package app.listeners3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity

abstract class FragmentContainerActivity : BaseFragmentActivity() {
    fun addOrShowFragment(viewId: Int, fragment: Fragment, transaction: FragmentTransaction, tag: String?) {
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(viewId, fragment, tag)
            transaction.addToBackStack(tag)
        }
    }
}
