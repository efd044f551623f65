/*
 * Per-select state: the context, an index cursor, and two null-filled arrays of the given size for
 * values and resumers.
 */
package coroutines

import bp.f1_2
import kotlin.coroutines.CoroutineContext

class SelectState(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    @JvmField
    var index = 0

    @JvmField
    val values: Array<Any?> = arrayOfNulls<Any?>(size)

    @JvmField
    val resumers: Array<f1_2<Any?>?> = arrayOfNulls<f1_2<Any?>>(size)
}
