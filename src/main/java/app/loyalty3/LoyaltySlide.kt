/*
 * Holds one loyalty slide (animation URL, title, optional subtitle) and makes it Parcelable by
 * writing the three strings in a fixed order.
 */
package app.loyalty3

import android.os.Parcel
import android.os.Parcelable

data class LoyaltySlide(
    val lottieUrl: String,
    val title: String,
    val subtitle: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lottieUrl)
        out.writeString(title)
        out.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltySlide> {
            // Reads the strings back in the order writeToParcel wrote them; the first two are
            // asserted non-null with !!, so a null there throws, while subtitle may come back
            // null.
            override fun createFromParcel(`in`: Parcel) = LoyaltySlide(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LoyaltySlide>(size)
        }
    }
}
