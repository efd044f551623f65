/*
 * When invoked, passes the gauge tooltip's action to the adapter's viewModel handleAction, and a
 * missing tooltip passes null.
 */
package com.alsabex.quilt.adapter.cadapters

import app.cards.GaugeTile

internal class UserBaseCardUsageClick(
  private val `this$0`: UserBaseCardUsageComponentAdapter,
  private val usage: GaugeTile.Data.Gauge
) : Function0<Unit> {
  override fun invoke() {
    this@UserBaseCardUsageClick.`this$0`.viewModel.handleAction(usage.tooltip?.action)
  }
}
