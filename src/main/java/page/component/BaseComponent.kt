package page.component

import android.os.Parcelable
import app.component.TileComponent
import com.google.gson.annotations.SerializedName as b_2

/**
 * Type tag is fixed by each subclass constructor, not read from the payload.
 */
abstract class BaseComponent(
    @b_2("type") private val type: String
) : Parcelable {
    /**
     * Defaults to an empty list when the payload has no "components" key.
     */
    @b_2("components") var components: List<TileComponent> = listOf()
}
