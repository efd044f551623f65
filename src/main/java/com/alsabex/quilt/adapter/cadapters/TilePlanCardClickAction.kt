/*
 * Zero-argument callback that passes the plan card's tileAction to the owning adapter's
 * imageLoader handleAction each time it is invoked.
 */
package com.alsabex.quilt.adapter.cadapters

import com.alsabex.quilt.repo.model.components.TilePlanCard

internal class TilePlanCardClickAction(
  private val `this$0`: TilePlanCardComponentAdapter,
  private val item: TilePlanCard
) : Function0<Unit> {
  override fun invoke() {
    this@TilePlanCardClickAction.`this$0`.imageLoader.handleAction(item.tileAction)
  }
}
