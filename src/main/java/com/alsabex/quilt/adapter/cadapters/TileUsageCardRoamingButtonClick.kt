/*
 * Zero-argument callback that forwards the button's action to the roaming usage adapter's
 * viewModel handleAction when invoked.
 */
package com.alsabex.quilt.adapter.cadapters

import com.alsabex.api.model.common.Action

internal class TileUsageCardRoamingButtonClick(
  private val `this$0`: TileUsageCardRoamingComponentAdapter,
  private val button: Action.Button
) : Function0<Unit> {
  override fun invoke() {
    this@TileUsageCardRoamingButtonClick.`this$0`.viewModel.handleAction(button.action)
  }
}
