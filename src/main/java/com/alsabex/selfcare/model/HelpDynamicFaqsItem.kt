/*
 * Wraps the top FAQs of the help response as a help row whose id is HelpEnum.DYNAMIC_FAQS_ITEM's
 * ordinal.
 */
package com.alsabex.selfcare.model

import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.menu.HelpEnum

class HelpDynamicFaqsItem(val faqs: HelpResponse.TopFaqs) : HelpSectionItems {
    override fun getId(): Int = HelpEnum.DYNAMIC_FAQS_ITEM.ordinal
}
