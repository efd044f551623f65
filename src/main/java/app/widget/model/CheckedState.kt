package app.widget.model

import com.google.gson.annotations.SerializedName

/**
 * Holds a single checked flag mapped through SerializedName; it defaults to false when the key is absent.
 */
class CheckedState {
  @SerializedName("checked")
  private var checked: Boolean = false
}
