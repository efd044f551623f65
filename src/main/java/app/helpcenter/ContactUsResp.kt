/*
 * Gson model of contact-us content; any key missing from the JSON leaves its field null.
 */
package app.helpcenter

import com.google.gson.annotations.SerializedName

data class ContactUsResp(

	@SerializedName("headerTitle") val headerTitle: String? = null,

	@SerializedName("footerLabel") val footerLabel: FooterLabel? = null,

	@SerializedName("otherItems") val otherItems: List<OtherItem>? = null
)
