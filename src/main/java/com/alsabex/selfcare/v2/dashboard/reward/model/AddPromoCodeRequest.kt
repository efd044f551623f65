/*
 * Wraps a promo code and a preview flag as a Gson request body that can also travel in an Android
 * Parcel, where CREATOR rebuilds it through the parcel constructor.
 */
package com.alsabex.selfcare.v2.dashboard.reward.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddPromoCodeRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("preview")
    val preview: Boolean = false
) : Parcelable {
    /**
     * Reads code first and then the flag, the same order writeToParcel writes them; a null code
     * string fails at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The flag is stored as an int, and the reading constructor treats any nonzero value as
        // true.
        parcel.writeInt(if (preview) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddPromoCodeRequest> {
        override fun createFromParcel(parcel: Parcel): AddPromoCodeRequest {
            return AddPromoCodeRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddPromoCodeRequest?> {
            return arrayOfNulls(size)
        }
    }

}
