package app.helpcenter

import com.google.gson.annotations.SerializedName as b_2

/**
 * Contact-us payload; any field may be null when the response omits it.
 */
data class ContactUsResp(

	@b_2("headerTitle") val headerTitle: String? = null,

	@b_2("footerLabel") val footerLabel: FooterLabel? = null,

	@b_2("otherItems") val otherItems: List<OtherItem>? = null
)
