/*
 * A reward of type "DIRECT" that carries a single benefit, with Parcelable support written by
 * hand.
 */
package rewards2

import android.os.Parcel
import android.os.Parcelable
import rewardbase.Reward
import com.google.gson.annotations.SerializedName
import rewards.RewardBenefit

data class DirectReward(
    @SerializedName("benefit")
    private val benefit: RewardBenefit
) : Reward("DIRECT") {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the benefit is written. The type string comes from the constructor, so createFromParcel
     * restores it by building a new DirectReward.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(benefit, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectReward> = object : Parcelable.Creator<DirectReward> {
            override fun createFromParcel(source: Parcel): DirectReward {
                // The !! throws a NullPointerException if the parcel held a null benefit.
                val benefit =
                    source.readParcelable<RewardBenefit>(DirectReward::class.java.classLoader)!!
                return DirectReward(benefit)
            }

            override fun newArray(size: Int): Array<DirectReward?> {
                return arrayOfNulls(size)
            }
        }
    }
}
