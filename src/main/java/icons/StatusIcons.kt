/*
 * The key type is nullable, so an optional icon name can be looked up as it is; null or an unknown
 * name gives null.
 */
package icons

import pk.com.onic.R

/**
 * Icon names a quilt payload may give for a bundled drawable; any other name has no entry.
 */
object StatusIcons {
    val icons: Map<String?, Int> = mapOf(
        "success" to R.drawable.ic_success_icon,
        "error" to R.drawable.ic_error_icon,
        "info" to R.drawable.ic_information,
        "checked" to R.drawable.ic_popup_checked,
        "crossed" to R.drawable.ic_popup_crossed,
        "copy" to R.drawable.ic_copy,
    )
}
