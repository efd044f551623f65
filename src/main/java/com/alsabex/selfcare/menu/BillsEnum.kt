/*
 * Sixteen constants, so ids run from 0 for HEADER_ITEM to 15 for FIRST_BILL_ITEM; inserting or
 * reordering one shifts the ids of those after it.
 */
package com.alsabex.selfcare.menu

/**
 * Row types of the bills list. A BillsItem's id is the ordinal of its type, and BillsAdapter maps
 * that id back to a view holder, so the order here is the order of the view types.
 */
enum class BillsEnum {
    HEADER_ITEM,
    CURRENT_LIST_ITEM,
    PAYMENT_ITEM,
    EMAIL_ITEM,
    BANNER_ITEM,
    CURRENT_FOOTER_ITEM,
    AU_SERVICE_ITEM,
    PENDING_BILL_ITEM,
    PAY_NOW_ITEM,
    USAGE_LOGS_ITEM,
    SUSPENSION_ITEM,
    CURRENT_HEADER_ITEM,
    UP_COMING_BILL_ITEM,
    INSTANT_CHARGE_ITEM,
    HISTORY_LIST_ITEM,
    FIRST_BILL_ITEM
}
