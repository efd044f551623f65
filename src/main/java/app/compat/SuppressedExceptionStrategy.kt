/*
 * Adds a suppressed throwable to its cause, choosing the path by the Android SDK level, which the
 * nested holder reads once by reflection. A known level below 19 goes to the inherited bridge
 * method, and any other case, null included, calls Throwable.addSuppressed.
 */
package app.compat

import util.reflect.SuppressionBridge

open class SuppressedExceptionStrategy : SuppressionBridge() {

    override fun addSuppressedSafely(causeException: Throwable, suppressed: Throwable) {
        val sdkInt = SdkIntHolder.sdkInt
        // Below API 19 fall back to the base implementation
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressedSafely(causeException, suppressed)
        } else {
            causeException.addSuppressed(suppressed)
        }
    }

    object SdkIntHolder {
        @JvmField
        val sdkInt: Int?

        init {
            var integer: Int? = null
            try {
                val `object` = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")[null]

                if (`object` is Int) {
                    integer = `object`
                }
            } catch (ignored: Throwable) {
            }

            // A failed lookup, a non-Int value or a level of zero or below leaves the level null.
            sdkInt = if (integer != null && integer > 0) integer else null
        }
    }
}
