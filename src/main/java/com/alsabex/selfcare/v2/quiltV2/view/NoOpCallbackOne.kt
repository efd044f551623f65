/*
 * A callback that does nothing, for places that require a () -> Unit.
 */
package com.alsabex.selfcare.v2.quiltV2.view

object NoOpCallbackOne : () -> Unit {
    override fun invoke() { }
}
