/*
 * Tile pairing a required Action with display data: a card icon, a navigation icon, a title and
 * two description texts, each of them nullable.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class IconActionTile(
  @SerializedName("data") var data: Data,
  @SerializedName("action") var action: Action
) : TypedResponse() {

  data class Data(
    @SerializedName("cardIcon") var cardIcon: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("navIcon") var navIcon: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("secondaryDescription") var secondaryDescription: String?
  )
}
