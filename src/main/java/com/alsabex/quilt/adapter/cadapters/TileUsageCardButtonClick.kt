/*
 * Zero-argument callback that hands the button's action to the usage card adapter's imageLoader
 * handleAction when invoked.
 */
package com.alsabex.quilt.adapter.cadapters

import com.alsabex.api.model.common.Action

internal class TileUsageCardButtonClick(
  private val `this$0`: TileUsageCardComponentAdapter,
  private val button: Action.Button
) : Function0<Unit> {
  override fun invoke() {
    this@TileUsageCardButtonClick.`this$0`.imageLoader.handleAction(button.action)
  }
}
