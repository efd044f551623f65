/*
 * Lists the user flows that need consent, each paired with a document name.
 */
package com.alsabex.selfcare.v2.consent.modal

enum class ConsentType(val userFlow: String, val docName: String) {
    PRODUCT_PURCHASE("Purchase of products after activation","Terms and Conditions")
}
