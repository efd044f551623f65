package app.helpcenter

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * One contact option; all fields are nullable.
 */
data class OtherItem(

	@SerializedName("itemId") val itemId: String? = null,

	@SerializedName("subtitle") val subtitle: String? = null,

	@SerializedName("title") val title: String? = null,

	@SerializedName("action") val action: Action? = null
)
