/*
 * Gson-mapped card pairing a required Action with display data: title, image, info text and an
 * optional list of rows with icon, image, percentage and description.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ActionDataTile(
  @SerializedName("action") var action: Action,
  @SerializedName("data") var data: Data
) : TypedResponse() {

  /**
   * JSON keys differ from property names here: phone_number fills infoText and progress_bar fills
   * dataList.
   */
  data class Data(
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imgUrl: String?,
    @SerializedName("phone_number") val infoText: String?,
    @SerializedName("progress_bar") val dataList: List<DisplayData>?
  )

  data class DisplayData(
    @SerializedName("icon_name") val iconName: String?,
    @SerializedName("image_url") val imgUrl: String?,
    @SerializedName("progress_bar_percentage") val percentage: Int?,
    @SerializedName("description_text") val description: String?
  )
}
