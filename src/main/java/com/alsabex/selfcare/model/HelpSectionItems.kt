/*
 * Common serializable contract for help entries, each reporting an integer id.
 */
package com.alsabex.selfcare.model

import java.io.Serializable

interface HelpSectionItems : Serializable {
    fun getId(): Int
}
