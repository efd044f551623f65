/*
 * A search row with no data; its id is SEARCH_ITEM's ordinal, and a tap opens search.
 */
package com.alsabex.selfcare.model

import com.alsabex.selfcare.menu.HelpEnum

class HelpSearchItem : HelpSectionItems {
    override fun getId(): Int = HelpEnum.SEARCH_ITEM.ordinal
}
