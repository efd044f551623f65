/*
 * Wraps one featured topic as a help row; IntlHelpFragment dispatches its action on tap.
 */
package com.alsabex.selfcare.model

import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.menu.HelpEnum

class HelpFeaturedItems(val item: HelpResponse.Featured) : HelpSectionItems {
    override fun getId(): Int = HelpEnum.FEATURED_ITEM.ordinal
}
