/*
 * Defines a reward record with its incentives and copies it by hand into and out of an Android
 * Parcel. Each class's writeToParcel writes fields in a fixed order, and its Parcel constructor
 * reads them back in that same order. Any new field must be added at the same position on both
 * sides. Nullable enums and the incentive list are preceded by an int marker, 1 for present and 0
 * for absent. Enums travel as their names and are restored with valueOf, so renaming a constant
 * breaks reading.
 */
package com.alsabex.selfcare.data.repository.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alsabex.selfcare.data.repository.emum.IncentiveType
import com.alsabex.selfcare.data.repository.emum.InventoryChannel
import com.alsabex.selfcare.data.repository.emum.RedemptionEvent
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import java.util.ArrayList
import java.util.Calendar

@Keep
data class ActiveRewardResponse(
    val id: String,
    val status: RewardState?,
    val title: String,
    val summary: String?,
    val description: String?,
    val logoUrl: String? = null,
    val bannerUrl: String? = null,
    val expireAt: Calendar? = null,
    val grantedAt: Calendar? = null,
    var redeemAt: Calendar? = null,
    val redemptionEvent: RedemptionEvent?,
    var incentives: List<Incentive>?,
    val howToUse: String?,
    val termsAndConditions: String?,
    val remainingRewardCount: Int,
    val isExternalReward: Boolean = false
) : Parcelable {
    @Keep
    data class Incentive(
        val incentiveType: IncentiveType,
        var maxIncentiveCount: Int,
        var redeemCount: Int = 0,
        val createdAt: Calendar? = null,
        val title: String,
        val summary: String?,
        val inventoryChannel: InventoryChannel,
    ) : Parcelable {
        /**
         * Reads fields in the exact order writeToParcel writes them; incentiveType, title and
         * inventoryChannel are non-null here, so a null read fails at the !! instead of building a
         * bad object.
         */
        constructor(parcel: Parcel) : this(
            incentiveType = IncentiveType.valueOf(parcel.readString()!!),
            maxIncentiveCount = parcel.readInt(),
            redeemCount = parcel.readInt(),
            createdAt = parcel.readSerializable() as Calendar?,
            title = parcel.readString()!!,
            summary = parcel.readString(),
            inventoryChannel = InventoryChannel.valueOf(parcel.readString()!!),
        )

        /**
         * Writes seven fields with no presence markers, because only summary and createdAt can be
         * null and both are written as nullable values directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(incentiveType.name)
            parcel.writeInt(maxIncentiveCount)
            parcel.writeInt(redeemCount)
            // Calendar is written through Java serialization; null is written as null and read
            // back as null.
            parcel.writeSerializable(createdAt)
            parcel.writeString(title)
            parcel.writeString(summary)
            parcel.writeString(inventoryChannel.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
         * contract looks up.
         */
        companion object CREATOR : Parcelable.Creator<Incentive> {
            override fun createFromParcel(parcel: Parcel): Incentive {
                return Incentive(parcel)
            }

            override fun newArray(size: Int): Array<Incentive?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lets one list mix section headers with rewards; neither subtype is parcelable.
     */
    sealed class RewardListItem {
        data class Header(val title: String) : RewardListItem()
        data class RewardData(val reward: ActiveRewardResponse) : RewardListItem()
    }

    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        status = if (parcel.readInt() == 0) null else RewardState.valueOf(parcel.readString()!!),
        title = parcel.readString()!!,
        summary = parcel.readString(),
        description = parcel.readString(),
        logoUrl = parcel.readString(),
        bannerUrl = parcel.readString(),
        expireAt = parcel.readSerializable() as Calendar?,
        grantedAt = parcel.readSerializable() as Calendar?,
        redeemAt = parcel.readSerializable() as Calendar?,
        redemptionEvent = if (parcel.readInt() == 0) null else RedemptionEvent.valueOf(parcel.readString()!!),
        incentives = if (parcel.readInt() == 0) null else ArrayList<Incentive>().apply {
            // The count written after the marker; for example, two incentives are written as 1, 2,
            // then two field blocks.
            val size = parcel.readInt()
            repeat(size) {
                // The items were written inline by item.writeToParcel, with no class name in
                // front, so the Incentive reader is called directly.
                add(Incentive.CREATOR.createFromParcel(parcel))
            }
        },
        howToUse = parcel.readString(),
        termsAndConditions = parcel.readString(),
        remainingRewardCount = parcel.readInt(),
        isExternalReward = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Nullable values are prefixed with a 0/1 presence marker
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(description)
        parcel.writeString(logoUrl)
        parcel.writeString(bannerUrl)
        parcel.writeSerializable(expireAt)
        parcel.writeSerializable(grantedAt)
        parcel.writeSerializable(redeemAt)
        redemptionEvent?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        // An empty list writes 1 then 0 and is read back as an empty list, not null.
        incentives?.let { iconCenters ->
            parcel.writeInt(1)
            parcel.writeInt(iconCenters.size)
            iconCenters.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(howToUse)
        parcel.writeString(termsAndConditions)

        parcel.writeInt(remainingRewardCount)
        // The boolean is stored as an int, matching the != 0 check in the reader.
        parcel.writeInt(if (isExternalReward) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ActiveRewardResponse> {
        override fun createFromParcel(parcel: Parcel): ActiveRewardResponse {
            return ActiveRewardResponse(parcel)
        }

        override fun newArray(size: Int): Array<ActiveRewardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
