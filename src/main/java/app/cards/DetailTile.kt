/*
 * Gson-mapped detail card whose data holds nullable title, detail and subDetail texts, plus a
 * non-null enabled flag and an integer progress percentage.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class DetailTile(@SerializedName("data") var data: Data) : TypedResponse() {

  data class Data(
    @SerializedName("title") var title: String?,
    @SerializedName("detail") var detail: String?,
    @SerializedName("subDetail") var subDetail: String?,
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("progressBarPercentage") var progressBarPercentage: Int
  )
}
