/*
 * Carries a reward's display text, state and incentives between Android components through
 * hand-written Parcelable code, and builds one from a redeemed-reward response. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order, since a Parcel has no field
 * names. A nullable enum is stored as an int flag (0 for null, 1 for present) followed by the
 * enum's name. Nested IncentiveInfo entries are written inline after their count, so the outer
 * reader knows how many to read.
 */
package reward

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.selfcare.data.repository.emum.IncentiveType
import com.alsabex.selfcare.data.repository.emum.InventoryChannel
import com.alsabex.selfcare.data.repository.emum.ProductCodeType
import com.alsabex.selfcare.data.repository.emum.RedemptionEvent
import com.alsabex.selfcare.data.repository.model.RedeemedRewardResponse
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import java.util.ArrayList
import java.util.Calendar

data class RewardDetail(
    val id: String?,
    val title: String,
    val status: RewardState?,
    val description: String?,
    val bannerUrl: String?,
    val howToUse: String?,
    val termsAndCondition: String?,
    val receive: List<String>,
    val incentiveInfoList: List<IncentiveInfo>,
    val grantedAt: Calendar?,
    val redemptionEvent: RedemptionEvent,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // The reader checks this flag before reading a string, so a null status writes no name at
        // all.
        if (status == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(status.name)
        }
        out.writeString(description)
        out.writeString(bannerUrl)
        out.writeString(howToUse)
        out.writeString(termsAndCondition)
        // receive is non-null, so a list is always written, and createStringArrayList in
        // createFromParcel gets a list back.
        out.writeStringList(receive)
        // Each entry writes its fields straight into this Parcel without a class name, so the
        // reader must use IncentiveInfo.CREATOR directly.
        out.writeInt(incentiveInfoList.size)
        incentiveInfoList.forEach { it.writeToParcel(out, flags) }
        // Calendar goes through Java serialization, and a null grantedAt is written as null and
        // read back as null.
        out.writeSerializable(grantedAt)
        out.writeString(redemptionEvent.name)
    }

    companion object CREATOR : Parcelable.Creator<RewardDetail> {

        override fun createFromParcel(parcel: Parcel): RewardDetail {
            val id = parcel.readString()
            // title is written non-null, so the read string is asserted non-null.
            val title = parcel.readString()!!
            val status = if (parcel.readInt() == 0) null
            else RewardState.valueOf(parcel.readString()!!)
            val description = parcel.readString()
            val bannerUrl = parcel.readString()
            val howToUse = parcel.readString()
            val termsAndCondition = parcel.readString()
            val receive = parcel.createStringArrayList()!!
            val incentiveCount = parcel.readInt()
            // Reads exactly incentiveCount entries in write order. For example, a count of 2 makes
            // two calls, each consuming one incentive's fields in turn, and a count of 0 gives an
            // empty list.
            val incentives = ArrayList<IncentiveInfo>(incentiveCount).apply {
                var index = 0
                while (index != incentiveCount) {
                    add(index, IncentiveInfo.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // readSerializable returns null when null was written, so the nullable cast keeps that
            // case.
            val grantedAt = parcel.readSerializable() as Calendar?
            val redemptionEvent = RedemptionEvent.valueOf(parcel.readString()!!)

            return RewardDetail(
                id,
                title,
                status,
                description,
                bannerUrl,
                howToUse,
                termsAndCondition,
                receive,
                incentives,
                grantedAt,
                redemptionEvent
            )
        }

        /**
         * Parcelable.Creator requires this method, which returns an array filled with nulls.
         */
        override fun newArray(size: Int): Array<RewardDetail?> = arrayOfNulls(size)

        /**
         * JvmStatic lets Java callers use RewardDetail.fromRedeemedReward without going through
         * the companion instance.
         */
        @JvmStatic
        fun fromRedeemedReward(rewardResponse: RedeemedRewardResponse): RewardDetail {
            // title and incentiveType must be non-null, or the !! assertions throw
            // NullPointerException. A VOUCHER takes its description from the response summary, and
            // any other type takes it from the nested reward. The result always holds one
            // incentive, receive is a single-element list of the title, grantedAt is null and the
            // event is CUSTOMER_REDEEM.
            return RewardDetail(
                id = rewardResponse.reward?.id,
                title = rewardResponse.title!!,
                status = rewardResponse.state,
                description = when (rewardResponse.incentiveType) {
                    IncentiveType.VOUCHER -> rewardResponse.summary
                    else -> rewardResponse.reward?.description
                },
                bannerUrl = rewardResponse.reward?.bannerUrl,
                howToUse = rewardResponse.reward?.howToUse,
                termsAndCondition = rewardResponse.reward?.termsAndConditions,
                receive = listOf(rewardResponse.title!!),
                incentiveInfoList = listOf(
                    IncentiveInfo(
                        incentiveType = rewardResponse.incentiveType!!,
                        incentiveTitle = rewardResponse.title!!,
                        identifier = rewardResponse.identifier,
                        vendorUrl = rewardResponse.vendorUrl,
                        maxRedemptionCount = rewardResponse.maxIncentiveCount,
                        totalRedemptionAttempt = rewardResponse.redeemCount,
                        productCodeType = rewardResponse.productCodeType,
                        inventoryChannel = rewardResponse.inventoryChannel,
                        expireDate = rewardResponse.reward?.expireAt,
                    )
                ),
                grantedAt = null,
                redemptionEvent = RedemptionEvent.CUSTOMER_REDEEM
            )
        }
    }

    /**
     * Represents one incentive of a reward. The outer RewardDetail writes and reads it inline, so
     * its field order is part of the outer parcel layout.
     */
    data class IncentiveInfo(
        val incentiveType: IncentiveType,
        val inventoryChannel: InventoryChannel,
        val incentiveTitle: String,
        val maxRedemptionCount: Int,
        val totalRedemptionAttempt: Int,
        val identifier: String?,
        val vendorUrl: String?,
        val productCodeType: ProductCodeType?,
        val expireDate: Calendar?,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The non-null enums are stored by name and restored with valueOf when read.
            out.writeString(incentiveType.name)
            out.writeString(inventoryChannel.name)
            out.writeString(incentiveTitle)
            out.writeInt(maxRedemptionCount)
            out.writeInt(totalRedemptionAttempt)
            out.writeString(identifier)
            out.writeString(vendorUrl)
            // Uses the same 0/1 presence flag as status, so a null productCodeType writes no name.
            if (productCodeType == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeString(productCodeType.name)
            }
            out.writeSerializable(expireDate)
        }

        companion object CREATOR : Parcelable.Creator<IncentiveInfo> {

            /**
             * The named arguments are evaluated in the order written, so reading them this way
             * follows the order used by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): IncentiveInfo {
                return IncentiveInfo(
                    incentiveType = IncentiveType.valueOf(parcel.readString()!!),
                    inventoryChannel = InventoryChannel.valueOf(parcel.readString()!!),
                    incentiveTitle = parcel.readString()!!,
                    maxRedemptionCount = parcel.readInt(),
                    totalRedemptionAttempt = parcel.readInt(),
                    identifier = parcel.readString(),
                    vendorUrl = parcel.readString(),
                    productCodeType = if (parcel.readInt() == 0) null
                    else ProductCodeType.valueOf(parcel.readString()!!),
                    expireDate = parcel.readSerializable() as Calendar?
                )
            }

            override fun newArray(size: Int): Array<IncentiveInfo?> = arrayOfNulls(size)
        }
    }
}
