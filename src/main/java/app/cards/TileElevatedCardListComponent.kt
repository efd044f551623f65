/*
 * List component whose optional data holds an optional list of elevated cards, each with an
 * optional action, title, deeplink text, left icon and highlighted card.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class TileElevatedCardListComponent(
  @SerializedName("data") val data: ElevatedCardListData?
) : TypedResponse() {

  /**
   * These nested classes are plain classes, not data classes, so they compare by identity.
   */
  class ElevatedCardListData(
    @SerializedName("details") val details: List<ElevatedCardDetail>?
  ) {

    class ElevatedCardDetail(
      @SerializedName("deeplink_text_title") val deeplinkTextTitle: String?,
      @SerializedName("action") val action: Action?,
      @SerializedName("left_icon_url") val leftIconUrl: String?,
      @SerializedName("highlighted_card") val highlightedCard: HighlightedCard?,
      @SerializedName("title") val title: String?
    ) {

      /**
       * Unlike the other classes here, texts is a var with a non-null List type.
       */
      class HighlightedCard(@SerializedName("texts") var texts: List<String>)

    }

  }
}
