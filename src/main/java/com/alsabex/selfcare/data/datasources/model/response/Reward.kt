/*
 * Holds one reward as read from JSON through Gson's SerializedName keys, and passes it between
 * Android components as a Parcelable with a hand-written layout. writeToParcel and
 * RewardCreator.createFromParcel must handle the same fields in the same order: ten strings, then
 * the incentives block, then rewardSource and logoImageUrl. Each Incentive is written and read by
 * its own methods, inside the reward's block.
 */
package com.alsabex.selfcare.data.datasources.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, whose fields Gson fills by
 * reflection.
 */
@Keep
data class Reward(
    @SerializedName("code") val promoCode: String?,
    @SerializedName("state") private val _state: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("promotionUri") val promotionUri: String?,
    @SerializedName("customerId") val customerId: String?,
    @SerializedName("uri") val uri: String?,
    @SerializedName("expireAt") val expireAt: String?,
    @SerializedName("grantedAt") val grantedAt: String?,
    @SerializedName("redeemedAt") val redeemedAt: String?,
    @SerializedName("incentives") val incentives: List<Incentive>?,
    @SerializedName("rewardSource") val rewardSource: String? = null,
    @SerializedName("logoImageUrl") val logoImageUrl: String? = null
) : Parcelable {

    /**
     * Worked out again on each read from the stored raw string, and null whenever fromValue
     * returns null for it.
     */
    val state: RewardState?
        get() = RewardState.fromValue(_state)

    /**
     * True only for GRANTED or PARTIALLY_REDEEMED, so a null state gives false.
     */
    fun isActive(): Boolean {
        return state == RewardState.GRANTED || state == RewardState.PARTIALLY_REDEEMED
    }

    /**
     * The match is exact and case-sensitive, so "External" or a null rewardSource gives false.
     */
    val isExternalReward: Boolean
        get() = rewardSource == "external"

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = RewardCreator()

        class RewardCreator : Parcelable.Creator<Reward> {
            // Reads in exactly the order writeToParcel writes. A field added on one side must go
            // at the same position on the other, or every later value is read from the wrong
            // place.
            override fun createFromParcel(parcel: Parcel): Reward {
                val promoCode: String? = parcel.readString()
                // _state is declared non-null, so the value is asserted back as non-null, and a
                // null here throws NullPointerException.
                val state: String = parcel.readString()!!
                val title: String? = parcel.readString()
                val description: String? = parcel.readString()
                val promotionUri: String? = parcel.readString()
                val customerId: String? = parcel.readString()
                val uri: String? = parcel.readString()
                val expireAt: String? = parcel.readString()
                val grantedAt: String? = parcel.readString()
                val redeemedAt: String? = parcel.readString()
                // The flag 0 gives null. An empty list, written as 1 then 0, comes back as an
                // empty list rather than null.
                val incentives: ArrayList<Incentive>? = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Incentive>(size).apply {
                        repeat(size) {
                            add(Incentive.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
                val rewardSource: String? = parcel.readString()
                val logoImageUrl: String? = parcel.readString()
                return Reward(promoCode, state, title, description, promotionUri, customerId, uri, expireAt, grantedAt, redeemedAt, incentives, rewardSource, logoImageUrl)
            }

            override fun newArray(size: Int): Array<Reward?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(promoCode)
        writeString(_state)
        writeString(title)
        writeString(description)
        writeString(promotionUri)
        writeString(customerId)
        writeString(uri)
        writeString(expireAt)
        writeString(grantedAt)
        writeString(redeemedAt)
        // presence flag, then the size and each incentive
        if (incentives == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the items so the reader knows how many incentive records to
            // read; two incentives write 1, then 2, then both records.
            writeInt(incentives.size)
            for (incentive in incentives) {
                incentive.writeToParcel(this, flags)
            }
        }
        writeString(rewardSource)
        writeString(logoImageUrl)
    }

    /**
     * A nested incentive entry with its own parcel layout: two strings, then a flag and a double
     * for percentileAmount, then createdAt.
     */
    @Keep
    data class Incentive(
        @SerializedName("incentiveType") val incentiveType: String?,
        @SerializedName("target") val target: String?,
        @SerializedName("percentileAmount") val percentileAmount: Double?,
        @SerializedName("createdAt") val createdAt: String?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Incentive> = IncentiveCreator()

            class IncentiveCreator : Parcelable.Creator<Incentive> {
                override fun createFromParcel(parcel: Parcel): Incentive {
                    val incentiveType: String? = parcel.readString()
                    val target: String? = parcel.readString()
                    // The flag 0 restores null; otherwise the next double is the amount. A written
                    // 12.5 arrives as flag 1 then 12.5, so null stays distinct from 0.0.
                    val percentileAmount: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
                    val createdAt: String? = parcel.readString()
                    return Incentive(incentiveType, target, percentileAmount, createdAt)
                }

                override fun newArray(size: Int): Array<Incentive?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(incentiveType)
            writeString(target)
            if (percentileAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(percentileAmount)
            }
            writeString(createdAt)
        }
    }


}
