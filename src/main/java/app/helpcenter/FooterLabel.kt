package app.helpcenter

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

/**
 * Footer text with an optional action; both fields may be absent.
 */
data class FooterLabel(

	@b_2("action") val action: Action? = null,

	@b_2("title") val title: String? = null
)
