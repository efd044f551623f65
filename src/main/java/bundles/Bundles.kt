/*
 * Each call returns a new, empty Bundle, never a shared one.
 */
package bundles

import android.os.Bundle

fun emptyBundle(): Bundle = Bundle()
