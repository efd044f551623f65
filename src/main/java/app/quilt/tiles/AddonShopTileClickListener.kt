/*
 * Click handler for an AddonShopTile; a single click passes the tile's action to the delegate's
 * requests handler.
 */
package app.quilt.tiles

import android.view.View
import click.ClickableItem
import com.alsabex.quilt.repo.model.components.AddonShopTile

internal class AddonShopTileClickListener(
    val delegate: AddonShopTileDelegate,
    val shopTile: AddonShopTile
) : ClickableItem() {

    override fun onSingleClick(v: View?) {
        delegate.requests.handleAction(shopTile.action)
    }
}
