package app.widget.model

import com.google.gson.annotations.SerializedName

/**
 * Only text is public; checked is private with no accessor here, so it is read and set through the
 * SerializedName mapping.
 */
class CheckableText {
  @SerializedName("text")
  var text: String? = null

  @SerializedName("checked")
  private var checked: Boolean = false
}
