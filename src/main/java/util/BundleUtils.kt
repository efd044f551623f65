/*
 * Returns a fresh Bundle on each call, never a shared one.
 */
package util

import android.os.Bundle

object BundleUtils {
    /** A new bundle with nothing in it, for results that carry no values. */
    fun emptyBundle(): Bundle = Bundle()
}
