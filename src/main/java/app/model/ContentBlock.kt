/*
 * Mutable holder for a content block's code, texts, item list and footer; every field starts null.
 */
package app.model

import java.util.ArrayList

class ContentBlock {
    var code: String? = null

    var label: String? = null
    var headline: String? = null
    var caption: String? = null
    var items: ArrayList<String>? = null
    var footer: String? = null
}
