package app.widget.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a single checked flag mapped through b_2; it defaults to false when the key is absent.
 */
class CheckedState {
  @b_2("checked")
  private var checked: Boolean = false
}
