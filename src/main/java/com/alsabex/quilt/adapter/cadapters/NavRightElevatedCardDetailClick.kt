/*
 * Click callback for an elevated banner card. When invoked with the clicked view, it forwards the
 * card's action to the adapter's imageLoader handleAction, and a null action does nothing.
 */
package com.alsabex.quilt.adapter.cadapters

import android.view.View
import app.cards.BannerCard

internal class NavRightElevatedCardDetailClick(
    private val `this$0`: TileNavRightElevatedCardComponentAdapter,
    private val item: BannerCard
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        item.action?.let { action ->
            this@NavRightElevatedCardDetailClick.`this$0`.imageLoader.handleAction(action)
        }
    }
}
