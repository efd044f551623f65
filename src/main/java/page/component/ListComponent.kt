package page.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import title.PageTitle

/**
 * After unparcelling, id is empty and header is uninitialised, so reading header throws.
 */
class ListComponent : BaseComponent("list") {

    @b_2("id") private var id: String = ""
    @b_2("header") lateinit var header: PageTitle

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
            // Consumes the marker int; no field state is restored.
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
