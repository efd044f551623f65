/*
 * Lists the two ways consent can be given, each with a string form.
 */
package com.alsabex.selfcare.v2.consent.modal

enum class ConsentMethodType(val state: String) {
    IMPLICIT("IMPLICIT"),
    CHECKBOX("CHECKBOX")
}
