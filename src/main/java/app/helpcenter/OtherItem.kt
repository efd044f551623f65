package app.helpcenter

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

/**
 * One contact option; all fields are nullable.
 */
data class OtherItem(

	@b_2("itemId") val itemId: String? = null,

	@b_2("subtitle") val subtitle: String? = null,

	@b_2("title") val title: String? = null,

	@b_2("action") val action: Action? = null
)
