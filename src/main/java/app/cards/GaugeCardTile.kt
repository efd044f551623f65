/*
 * Card with a title, optional subtitle and description, and a gauge that reuses
 * GaugeTile.Data.Gauge, so both card types parse one gauge shape.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class GaugeCardTile(@SerializedName("data") var data: Data) : TypedResponse() {

  data class Data(
    @SerializedName("title") var title: String,
    @SerializedName("subtitle") var subtitle: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("gauge") var gauge: GaugeTile.Data.Gauge
  )
}
