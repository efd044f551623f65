package tags

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

/**
 * A section's tag: the value a scroll_to action looks for, and the action sent when the page
 * scrolls to that section.
 */
class SectionTag {
    @b_2("value")
    val value: String? = null

    @b_2("action")
    val action: Action? = null
}
