/*
 * Common base for page components: each subclass passes a fixed type string and inherits a
 * components list that starts empty.
 */
package page.component

import android.os.Parcelable
import app.component.TileComponent
import com.google.gson.annotations.SerializedName

abstract class BaseComponent(
    @SerializedName("type") private val type: String
) : Parcelable {
    @SerializedName("components") var components: List<TileComponent> = listOf()
}
