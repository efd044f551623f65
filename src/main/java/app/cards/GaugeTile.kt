/*
 * Gson-mapped gauge tile whose data nests a Gauge, a DetailsButton and an optional background
 * image; both the button and the gauge's optional tooltip carry an Action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class GaugeTile(@SerializedName("data") var data: GaugeTile.Data) : TypedResponse() {

  data class Data(
    @SerializedName("gauge") var gauge: GaugeTile.Data.Gauge,
    @SerializedName("detailsButton") var detailsButton: GaugeTile.Data.DetailsButton,
    @SerializedName("backgroundImage") var backgroundImage: String?
  ) {

    /**
     * The hyphenated JSON key image-right maps to imageRight.
     */
    data class DetailsButton(
      @SerializedName("title") var title: String,
      @SerializedName("image") var image: String?,
      @SerializedName("image-right") var imageRight: String?,
      @SerializedName("action") var action: Action
    )

    /**
     * fillPercentage is a Float, unlike the Int percentages in the other tiles, and tooltip may be
     * absent.
     */
    data class Gauge(
      @SerializedName("image") var image: String?,
      @SerializedName("fillPercentage") var fillPercentage: Float,
      @SerializedName("title") var title: String?,
      @SerializedName("subtitle") var subtitle: String?,
      @SerializedName("description") var description: String?,
      @SerializedName("tooltip") var tooltip: Gauge.Tooltip?
    ) {

      data class Tooltip(
        @SerializedName("image") var image: String,
        @SerializedName("action") var action: Action
      )
    }
  }
}
