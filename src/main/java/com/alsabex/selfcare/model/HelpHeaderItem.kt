/*
 * One class gives two ids: TITLE_ITEM's ordinal when isAction is true, otherwise HEADER_ITEM's;
 * tapping the action header asks the host for another screen.
 */
package com.alsabex.selfcare.model

import com.alsabex.selfcare.menu.HelpEnum

/**
 * A section header; isAction marks the show-all header, which uses the title layout.
 */
class HelpHeaderItem(val title: String?, val isAction: Boolean) : HelpSectionItems {
    override fun getId(): Int = if (isAction) HelpEnum.TITLE_ITEM.ordinal else HelpEnum.HEADER_ITEM.ordinal
}
