/*
 * Request body for setting a settings option. Gson writes each field under its @SerializedName
 * key.
 */
package app.settings4

import com.google.gson.annotations.SerializedName

data class SettingsOptionsSetRequest(
	@SerializedName("app_type")
	val appType :String ,
	@SerializedName("option_id")
	val optionId :Any ,
	@SerializedName("value")
	val value :Any ,
	@SerializedName("uuid")
	val uuid :String
)
