/*
 * Moves a redeemed reward between Android components as a Parcelable. The outer class writes its
 * parcel layout by hand, while the nested Reward relies on Parcelize. writeToParcel and the
 * CREATOR must handle the same fields in the same order, so adding, removing or reordering a field
 * means changing both. Enum fields travel as their names, and the nullable Calendar travels as a
 * Serializable.
 */
package com.alsabex.selfcare.data.repository.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alsabex.selfcare.data.repository.emum.IncentiveType
import com.alsabex.selfcare.data.repository.emum.InventoryChannel
import com.alsabex.selfcare.data.repository.emum.ProductCodeType
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import java.util.Calendar

@Keep
data class RedeemedRewardResponse(
    val title: String,
    val summary: String,
    val identifier: String?,
    val incentiveType: IncentiveType,
    val vendorUrl: String?,
    val allocatedAt: Calendar?,
    val reward: Reward?,
    val maxIncentiveCount: Int,
    val redeemCount: Int,
    val state: RewardState,
    val inventoryChannel: InventoryChannel,
    val productCodeType: ProductCodeType,
    val rewardSource: String?
) : Parcelable {

    /**
     * Parcelize generates this type's writer and creator, and the outer class calls both directly
     * for its nested reward.
     */
    @Keep
    @Parcelize
    data class Reward(
        val description: String?,
        val expireAt: Calendar? = null,
        val rewardTitle: String,
        val howToUse: String?,
        val termsAndConditions: String?,
        val redeemedAt: Calendar?,
        val id: String,
        val logoUrl: String? = null,
        val bannerUrl: String? = null,
        val customerId: String,
        val orderReference: String?,
        val voucherCode: String?
    ) : Parcelable

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(summary)
        out.writeString(identifier)
        // The reader rebuilds each enum with valueOf, which throws IllegalArgumentException if the
        // written name matches no constant.
        out.writeString(incentiveType.name)
        out.writeString(vendorUrl)
        // writeSerializable accepts null, so a missing allocation time comes back as null through
        // the cast to Calendar?.
        out.writeSerializable(allocatedAt)
        // Presence flag for the optional reward
        if (reward == null) out.writeInt(0) else {
            out.writeInt(1)
            reward.writeToParcel(out, flags)
        }
        out.writeInt(maxIncentiveCount)
        out.writeInt(redeemCount)
        out.writeString(state.name)
        out.writeString(inventoryChannel.name)
        out.writeString(productCodeType.name)
        out.writeString(rewardSource)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemedRewardResponse> =
            object : Parcelable.Creator<RedeemedRewardResponse> {
                override fun createFromParcel(parcel: Parcel) =
                    RedeemedRewardResponse(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        IncentiveType.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readSerializable() as Calendar?,
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The creator Parcelize generates reads the same layout that
                            // reward.writeToParcel wrote.
                            parcelableCreator<Reward>().createFromParcel(parcel)
                        },
                        parcel.readInt(),
                        parcel.readInt(),
                        RewardState.valueOf(parcel.readString()!!),
                        InventoryChannel.valueOf(parcel.readString()!!),
                        ProductCodeType.valueOf(parcel.readString()!!),
                        parcel.readString()
                    )

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int) = arrayOfNulls<RedeemedRewardResponse>(size)
            }
    }
}
