/*
 * Defines the component whose type is tile-bottom-horizontal-sticky; it adds no fields and is
 * parcelled as a single marker int.
 */
package page.component

import android.os.Parcel
import android.os.Parcelable

class TileBottomStickyComponent : BaseComponent("tile-bottom-horizontal-sticky") {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is parcelled; no fields are written
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TileBottomStickyComponent> {
            // Must read exactly what writeToParcel wrote, one int, so any field later written
            // there needs a matching read here in the same order.
            override fun createFromParcel(parcel: Parcel): TileBottomStickyComponent {
                parcel.readInt()
                return TileBottomStickyComponent()
            }

            override fun newArray(size: Int): Array<TileBottomStickyComponent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
