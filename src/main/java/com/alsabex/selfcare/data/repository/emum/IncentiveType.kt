/*
 * Defines five incentive kinds, NONE among them, with an empty companion object.
 */
package com.alsabex.selfcare.data.repository.emum

enum class IncentiveType {
    NONE,FOC_ITEM,THIRD_PARTY_REWARD,PERCENTAGE_DISCOUNT,VOUCHER;
    companion object
}
