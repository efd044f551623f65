/*
 * Pairs an optional TelcoInfo line list with an optional selectedLineSin string, both defaulting
 * to null.
 */
package com.alsabex.api.model.shop

import com.alsabex.modules.login.api.model.user.TelcoInfo

import java.io.Serializable

data class TelcoLineDetails(
    val telcoLines: List<TelcoInfo>? = null,
    val selectedLineSin: String? = null
): Serializable
