/*
 * Backs DelegatingRandom with ThreadLocalRandom, looked up on every call so each thread uses its
 * own generator.
 */
package random.impl

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.DelegatingRandom

class  ThreadLocalRandomProvider : DelegatingRandom() {
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun delegate(): Random = ThreadLocalRandom.current()
}
