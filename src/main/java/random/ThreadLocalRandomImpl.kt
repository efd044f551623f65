/*
 * Supplies DelegatingRandom with the calling thread's own java.util.Random, looked up on each use.
 */
package random

import java.util.Random

class ThreadLocalRandomImpl : DelegatingRandom() {
    override val delegate: Random
        get() = implStorage.get()

    // One generator per thread.
    private val implStorage = object : ThreadLocal<Random>() {
        // Created on a thread's first access.
        override fun initialValue() = Random()
    }
}
