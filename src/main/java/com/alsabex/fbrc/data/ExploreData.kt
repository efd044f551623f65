/*
 * Packs explore URLs for three environments together with XAuthCookieData into an Android Parcel,
 * written by hand. ExploreData writes its ExploreURL fields first and the cookie data after them.
 * Its CREATOR reads both back in that same order from one shared parcel, so the nested writers and
 * readers must stay in step.
 */
package com.alsabex.fbrc.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExploreData(
    val explorerUrl: ExploreURL,
    val xAuthCookieData: XAuthCookieData,
) : Parcelable {

    @Keep
    data class ExploreURL(
        val staging: String,
        val preProd: String,
        val production: String,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ExploreURL> {
            override fun createFromParcel(parcel: Parcel): ExploreURL {
                // Reads the three strings in the order writeToParcel wrote them; a null string
                // becomes empty, so no field is null after reading.
                return ExploreURL(
                    staging = parcel.readString().orEmpty(),
                    preProd = parcel.readString().orEmpty(),
                    production = parcel.readString().orEmpty(),
                )
            }

            override fun newArray(size: Int): Array<ExploreURL?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeString(staging)
                writeString(preProd)
                writeString(production)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExploreData> {
        override fun createFromParcel(parcel: Parcel): ExploreData {
            return ExploreData(
                explorerUrl = ExploreURL.CREATOR.createFromParcel(parcel),
                xAuthCookieData = XAuthCookieData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ExploreData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // ExploreURL has to go first, because CREATOR reads ExploreURL before the cookie data
            // from the same parcel.
            explorerUrl.writeToParcel(out, flags)
            xAuthCookieData.writeToParcel(out, flags)
        }
    }
}
