/*
 * Wraps one other-help entry; a tap opens the troubleshooting guide or dispatches the entry's
 * action.
 */
package com.alsabex.selfcare.model

import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.menu.HelpEnum

class HelpSettingsItem(val item: HelpResponse.OtherItem) : HelpSectionItems {
    override fun getId(): Int = HelpEnum.SETTINGS_ITEM.ordinal
}
