/*
 * A serializable help entry with optional title, subtitle and action.
 */
package com.alsabex.selfcare.model

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.menu.HelpEnum

class HelpContactUsItem(val title: String?, val subtitle: String?, val action: Action?) :
    HelpSectionItems {

    override fun getId(): Int {
        // The id is the enum ordinal, so reordering HelpEnum changes it.
        return HelpEnum.CONTACT_US_ITEM.ordinal
    }

    companion object {
        private const val serialVersionUID = 1585121015L
    }
}
