package random

import java.util.Random as JavaRandom
import kotlin.random.Random

abstract class DelegatingRandom : Random() {
    abstract val delegate: JavaRandom

    override fun nextBits(bitCount: Int): Int {
        // Mask is all ones for a positive bit count and zero for none.
        val bits = (-bitCount) shr 31
        // Keeps the top bitCount bits of a random int.
        return delegate.nextInt() ushr (Int.SIZE_BITS - bitCount) and bits
    }

    override fun nextInt(): Int {
        return delegate.nextInt()
    }

    override fun nextInt(until: Int): Int {
        return delegate.nextInt(until)
    }
}
