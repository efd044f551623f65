/*
 * Represents the list page component, adding a private id that defaults to an empty string and a
 * lateinit header to BaseComponent's type and components.
 */
package page.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import title.PageTitle

class ListComponent : BaseComponent("list") {

    @SerializedName("id") private var id: String = ""
    @SerializedName("header") lateinit var header: PageTitle

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is parcelled; no fields are written
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListComponent> {
            // Consumes the one marker int and builds a new ListComponent, so id is empty and
            // header stays unassigned until set.
            override fun createFromParcel(parcel: Parcel): ListComponent {
                parcel.readInt()
                return ListComponent()
            }

            override fun newArray(size: Int): Array<ListComponent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
