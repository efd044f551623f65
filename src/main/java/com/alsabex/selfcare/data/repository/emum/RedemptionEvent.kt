/*
 * Defines two redemption events, CUSTOMER_REDEEM and DEFAULT, with an empty companion object.
 */
package com.alsabex.selfcare.data.repository.emum

enum class RedemptionEvent {
    CUSTOMER_REDEEM, DEFAULT;

    companion object
}
