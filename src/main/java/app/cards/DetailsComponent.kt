/*
 * Gson model for rows of details, where each row pairs a "detail" with a "value" and each carries
 * an optional title and icon.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class DetailsComponent(
    
) : TypedResponse() {


    @SerializedName("data")
    var data: Data? = null
      private set

    data class Data(
      @SerializedName("details") val details: ArrayList<Detail>? = null,
    )

    data class Detail(
      @SerializedName("detail") val detail: DetailData? = null,
      @SerializedName("value") val value: DetailData? = null,
    )

    data class DetailData(
      @SerializedName("title") val title: String? = null,
      @SerializedName("icon") val icon: String? = null
    )


}
