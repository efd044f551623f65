/*
 * Contract for classes that name an Android layout resource id.
 */
package layout

interface LayoutProvider {
    val layoutId: Int
}
