/*
 * Carries two optional lists of reward entries and parcels them by hand. Each list is written as a
 * presence flag, a size and its items through writeValue. CREATOR reads both lists back in the
 * same order, focussedRewards first. Items are read untyped and then cast to the declared list
 * type.
 */
package com.alsabex.selfcare.data.datasources.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alsabex.selfcare.data.repository.model.RewardApiResponseMain

@Keep
data class RewardResponse(
    val focussedRewards: List<RewardApiResponseMain>? = null,
    val otherRewards: List<RewardApiResponseMain>? = null
) : Parcelable {

    /**
     * A null list writes only 0. An empty list writes 1 then 0 and reads back as an empty list, so
     * null and empty stay distinct.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the size and each item
        if (focussedRewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(focussedRewards.size)
            for (item in focussedRewards) {
                parcel.writeValue(item)
            }
        }
        if (otherRewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otherRewards.size)
            for (item in otherRewards) {
                parcel.writeValue(item)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RewardResponse> = object : Parcelable.Creator<RewardResponse>{
            // The suppression covers the final casts, which are not checked at runtime because of
            // type erasure. An item of another type fails with ClassCastException only when a
            // caller uses it as RewardApiResponseMain.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): RewardResponse {
                val focussedRewards = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Any?>(size).apply {
                        repeat(size) {
                            // The class loader of RewardResponse is passed so that readValue can
                            // load the class of each stored item.
                            add(source.readValue(RewardResponse::class.java.classLoader))
                        }
                    }
                }
                val otherRewards = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Any?>(size).apply {
                        repeat(size) {
                            add(source.readValue(RewardResponse::class.java.classLoader))
                        }
                    }
                }
                return RewardResponse(
                    focussedRewards as List<RewardApiResponseMain>?,
                    otherRewards as List<RewardApiResponseMain>?
                )
            }

            override fun newArray(size: Int): Array<RewardResponse?> {
                return arrayOfNulls(size)
            }

        }

    }
}
