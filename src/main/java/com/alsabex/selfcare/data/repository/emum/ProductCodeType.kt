/*
 * Defines four product code formats, with an empty companion object.
 */
package com.alsabex.selfcare.data.repository.emum

enum class ProductCodeType {
    PLAIN_TEXT, QR, HYPERLINK, VOUCHER;

    companion object
}
