/*
 * Hands the tile's action to its owner adapter's requestManager on click; the clicked view,
 * possibly null, is not used.
 */
package app.quilt.tiles

import android.view.View
import click.ClickableItem
import com.alsabex.quilt.repo.model.components.GroupAddonShopTile

class GroupAddonShopTileClickListener(
    val owner: GroupAddonShopTileAdapter,
    val tile: GroupAddonShopTile
) : ClickableItem() {

    override fun onClick(view: View?) {
        owner.requestManager.handleAction(tile.action)
    }
}
