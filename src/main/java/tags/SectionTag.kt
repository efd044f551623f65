/*
 * Gson fills both fields by reflection, so each stays null when the JSON leaves it out.
 */
package tags

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * A section's tag: the value a scroll_to action looks for, and the action sent when the page
 * scrolls to that section.
 */
class SectionTag {
    @SerializedName("value")
    val value: String? = null

    @SerializedName("action")
    val action: Action? = null
}
