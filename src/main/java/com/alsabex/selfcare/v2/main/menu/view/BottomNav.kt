/*
 * Bottom navigation bar that keeps its own list of items, lets callers select one in code with an
 * attached bundle, and reports selections to a single listener. selectItem stores the bundle and
 * sets selectedItemId, which fires the selection listener installed by setMenuClickListener. That
 * listener passes the bundle on and then clears it, so each bundle goes with one selection.
 * getMenuItemsCoordinates derives a screen point per item from the view size and the listener's
 * scroll offset.
 */
package com.alsabex.selfcare.v2.main.menu.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.annotation.IdRes
import utils.dpToPx
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNav(ctx: Context, attrs: AttributeSet) : BottomNavigationView(ctx, attrs) {

    private var menuClickListener: MenuClickListener? = null
    private var pendingBundle: Bundle? = null
    var menuItems: MutableList<BottomMenuItem> = mutableListOf()
    private val pendingActions = mutableMapOf<Int, Runnable>()
    private val itemPadding = dpToPx(context, 10f)

    /**
     * A null id or one missing from menuItems changes nothing and stores no bundle.
     */
    fun selectItem(@IdRes itemId: Int?, bundle: Bundle?) {
        menuItems.forEach {
            if (itemId != null && it.itemId == itemId) {
                pendingBundle = bundle
                selectedItemId = it.itemId
            }
        }
    }

    /**
     * Returns an empty map while no listener is set. Example: width 1080, padding 30 and 5 items
     * give each width 204, so index 2 has x = 408 + 30 + 102 = 540.
     */
    fun getMenuItemsCoordinates(): Map<Int, Triple<Int, Int, Float>> {
        val menuItemsCoordinates = mutableMapOf<Int, Triple<Int, Int, Float>>()
        menuClickListener?.getScrollOffset()?.second?.let { longestHeight: Float ->
            menuItems.forEachIndexed { index, menuItem ->
                // width this item should take on screen
                val eachWidthSize = (this.width - itemPadding * 2) / menuItems.size
                // the position in x-axis of item
                val x = index * eachWidthSize + itemPadding + eachWidthSize / 2
                // the position in y-axis of item
                val y = longestHeight + this.height / 2
                // base y of bottom menu wrt to screen
                val baseY = this.height / 2 + itemPadding
                menuItemsCoordinates[menuItem.itemId] =
                    Triple(x, y.toInt(), baseY.toFloat())
            }
        }
        return menuItemsCoordinates
    }

    /**
     * Replaces any earlier listener. The lambda always returns true, so a tapped item is shown as
     * selected even when it is missing from menuItems.
     */
    fun setMenuClickListener(listener: MenuClickListener) {
        this.menuClickListener = listener
        this.setOnNavigationItemSelectedListener { menuItem ->
            menuItems.find { it.itemId == menuItem.itemId }?.let { listener.onItemSelected(it, pendingBundle) }
            // Cleared after every selection, including user taps, so a bundle never carries over
            // to a later one.
            pendingBundle = null
            true
        }
    }

    interface MenuClickListener {
        fun onItemSelected(item: BottomMenuItem, menuHandlerBundle: Bundle?)
        fun getScrollOffset(): Pair<Float, Float>
    }

    companion object {
        const val NO_SELECTION = 0
    }

    /**
     * itemId must equal a menu item's id for the selection listener's lookup to find the item.
     */
    data class BottomMenuItem(
        val order: Int,
        val itemId: Int,
        val title: String,
        val icon: Int,
        val iconActiveImage: Int,
        val widgetId: String,
        val toolbarActionsLayout: Int
    )
}
