/*
 * Forwards each Throwable it receives to the receiver's setError.
 */
package com.alsabex.selfcare.v2.quiltV2.viewmodel

class OnErrorRef(private val receiver: BaseQuiltVM) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        receiver.setError(e)
    }
}
