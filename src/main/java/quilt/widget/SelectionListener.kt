/*
 * Declares one callback taking two flags, fullyVisible and parentHidden.
 */
package quilt.widget

interface SelectionListener {
    fun onVisibilityChanged(fullyVisible: Boolean, parentHidden: Boolean)
}
