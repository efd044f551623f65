package app.widget.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only text is public; checked is private with no accessor here, so it is read and set through the
 * b_2 mapping.
 */
class CheckableText {
  @b_2("text")
  var text: String? = null

  @b_2("checked")
  private var checked: Boolean = false
}
