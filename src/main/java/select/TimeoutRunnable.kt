/*
 * Runnable that, when run, offers the select a Unit result under the timeout clause.
 */
package select

import kotlinx.coroutines.selects.OnTimeout

@Suppress("PackageDirectoryMismatch")
internal class TimeoutRunnable(
    @JvmField val instance: SelectInstance<*>,
    @JvmField val timeout: OnTimeout
) : Runnable {
    override fun run() {
        // The OnTimeout object itself serves as the clause object.
        instance.trySelect(timeout, Unit)
    }
}
