/*
 * When invoked, sends the gauge tooltip's action to the roaming adapter's viewModel handleAction,
 * and a missing tooltip sends null.
 */
package com.alsabex.quilt.adapter.cadapters

import app.cards.GaugeTile

internal class UserRoamingCardUsageClick(
  private val `this$0`: UserRoamingCardUsageComponentAdapter,
  private val usage: GaugeTile.Data.Gauge
) : Function0<Unit> {
  override fun invoke() {
    this@UserRoamingCardUsageClick.`this$0`.viewModel.handleAction(usage.tooltip?.action)
  }
}
