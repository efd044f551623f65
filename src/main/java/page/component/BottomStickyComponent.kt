/*
 * Defines the bottom-sticky page component, which adds no fields to BaseComponent and round-trips
 * through a Parcel as a single marker int.
 */
package page.component

import android.os.Parcel
import android.os.Parcelable

class BottomStickyComponent : BaseComponent("bottom-sticky") {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is parcelled; no fields are written
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BottomStickyComponent> {
            // Reads back the marker int so the parcel position moves past it, then returns a fresh
            // instance with an empty components list.
            override fun createFromParcel(parcel: Parcel): BottomStickyComponent {
                parcel.readInt()
                return BottomStickyComponent()
            }

            override fun newArray(size: Int): Array<BottomStickyComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
