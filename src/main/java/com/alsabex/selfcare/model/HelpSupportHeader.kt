/*
 * A support-header row holding an optional message; its id is SUPPORT_ITEM's ordinal.
 */
package com.alsabex.selfcare.model

import com.alsabex.selfcare.menu.HelpEnum

class HelpSupportHeader(val message: String?) : HelpSectionItems {
    override fun getId(): Int = HelpEnum.SUPPORT_ITEM.ordinal
}
