/*
 * Carries the consent flag returned by the service and lets it pass through Android Parcels as a
 * single int, so the write and read sides each handle exactly one value.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsentManagementResp(
    @SerializedName("enabled")
    val enabled: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentManagementResp> = ConsentManagementRespCreator()
    }

    class ConsentManagementRespCreator : Parcelable.Creator<ConsentManagementResp> {
        override fun createFromParcel(parcel: Parcel) = ConsentManagementResp(
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ConsentManagementResp?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as 1 or 0; createFromParcel treats any non-zero int as true.
        out.writeInt(if (enabled) 1 else 0)
    }
}
