/*
 * Chooses the default Random source by platform API level: ThreadLocalRandomProvider on API 34 or
 * newer, and ThreadLocalRandomImpl on older levels.
 */
package app.random

import kotlin.random.Random
import platform.PlatformRandomSupport
import random.ThreadLocalRandomImpl
import random.impl.ThreadLocalRandomProvider

open class RandomSourceSelector : PlatformRandomSupport() {

    override fun defaultRandom(): Random {

        // An unknown SDK level is treated like API 34 or newer
        val isOsBonnetSupported = BuildInfo.sdkInt?.let { it >= 34 } ?: true

        return if (isOsBonnetSupported) {
            ThreadLocalRandomProvider()
        } else {
            ThreadLocalRandomImpl()
        }
    }

    object BuildInfo {
        /**
         * Computed once on first access by reading Build.VERSION.SDK_INT through reflection, so it
         * also works off Android. A failure, a non-Int value, or a value of zero or below all
         * yield null.
         */
        val sdkInt: Int? = run {
            runCatching {
                @Suppress("LocalVariableName")
                val SDK_INT = Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int?
                SDK_INT
            }.getOrNull()?.takeIf { it > 0 }
        }
    }
}
