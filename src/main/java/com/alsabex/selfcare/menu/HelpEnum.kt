/*
 * Kinds of help screen items; their ordinals serve as item ids.
 */
package com.alsabex.selfcare.menu

enum class HelpEnum {
    SETTINGS_ITEM,
    FEATURED_ITEM,
    HEADER_ITEM,
    TITLE_ITEM,
    SUPPORT_ITEM,
    SEARCH_ITEM,
    DYNAMIC_FAQS_ITEM,
    CONTACT_US_ITEM
}
