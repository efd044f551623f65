package random

import java.util.Random as JavaRandom

class ThreadLocalRandomImpl : DelegatingRandom() {
    /**
     * Each read returns the calling thread's own generator.
     */
    override val delegate: JavaRandom
        get() = implStorage.get()

    // One generator per thread.
    private val implStorage = object : ThreadLocal<JavaRandom>() {
        override fun initialValue() = JavaRandom()
    }
}
