/*
 * Represents the bordered-list page component, adding an optional border and corner configuration
 * and a header; Parcelable support writes and reads a single marker int.
 */
package page.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import title.PageTitle

class BorderedListComponent : BaseComponent("bordered-list") {

    @SerializedName("configurations") private var configurations: ListComponentConfig? = null
    /**
     * lateinit, so reading header before it has been assigned throws.
     */
    @SerializedName("header") lateinit var header: PageTitle

    /**
     * Both settings are private and default to a null border color and a zero corner radius.
     */
    class ListComponentConfig {
        @SerializedName("borderColor") private var borderColor: String? = null
        @SerializedName("cornerRadius") private var cornerRadius: Float = 0.0f
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is parcelled; no fields are written
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BorderedListComponent> {
            // Consumes the one int from writeToParcel and returns a new instance, so
            // configurations, header and components keep their defaults.
            override fun createFromParcel(parcel: Parcel): BorderedListComponent {
                parcel.readInt()
                return BorderedListComponent()
            }

            override fun newArray(size: Int): Array<BorderedListComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
