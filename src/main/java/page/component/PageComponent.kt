/*
 * Defines the page component, a BaseComponent whose type is page, with no extra fields and
 * parcelled as one marker int.
 */
package page.component

import android.os.Parcel
import android.os.Parcelable

class PageComponent : BaseComponent("page") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is parcelled; no fields are written
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageComponent> {
            override fun createFromParcel(parcel: Parcel): PageComponent {
                parcel.readInt()
                return PageComponent()
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects for typed arrays.
            override fun newArray(size: Int): Array<PageComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
