/*
 * Defines the carousel page component with no fields of its own; parcelling writes one int and
 * recreating it reads that int back.
 */
package page.component

import android.os.Parcel
import android.os.Parcelable

class CarouselComponent : BaseComponent("carousel") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is parcelled; no fields are written
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarouselComponent> {
            override fun createFromParcel(parcel: Parcel): CarouselComponent {
                parcel.readInt()
                return CarouselComponent()
            }

            override fun newArray(size: Int): Array<CarouselComponent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
