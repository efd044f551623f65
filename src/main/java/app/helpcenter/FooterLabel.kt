/*
 * Gson model pairing a footer title with an Action; either may be null.
 */
package app.helpcenter

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class FooterLabel(

	@SerializedName("action") val action: Action? = null,

	@SerializedName("title") val title: String? = null
)
