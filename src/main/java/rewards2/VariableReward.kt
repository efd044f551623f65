/*
 * A "SPIN" reward that holds the list of possible benefits plus the one allocated. Its Parcelable
 * support is hand-written, and its write and read order must match exactly.
 */
package rewards2

import android.os.Parcel
import android.os.Parcelable
import rewardbase.Reward
import com.google.gson.annotations.SerializedName
import rewards.RewardBenefit

data class VariableReward(
    @SerializedName("benefits")
    private val benefits: List<RewardBenefit>,
    @SerializedName("allocated_benefit")
    private val allocatedBenefit: RewardBenefit
) : Reward("SPIN") {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is the item count, then each benefit in list order, then the allocated benefit;
     * for two benefits A and B this writes 2, A, B, allocated.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(benefits.size)
        benefits.forEach { benefit ->
            dest.writeParcelable(benefit, flags)
        }
        dest.writeParcelable(allocatedBenefit, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariableReward> = object : Parcelable.Creator<VariableReward> {
            override fun createFromParcel(source: Parcel): VariableReward {
                val benefitSize = source.readInt()
                // Built as a nullable list because readParcelable may return null; the unchecked
                // cast below then treats it as List<RewardBenefit> without checking the elements.
                val benefits = ArrayList<RewardBenefit?>(benefitSize)
                for (i in 0 until benefitSize) {
                    val benefit =
                        source.readParcelable<RewardBenefit>(VariableReward::class.java.classLoader)
                    benefits.add(benefit)
                }
                // Read last to match the write order; the !! throws if it was null.
                val allocatedBenefit = source.readParcelable<RewardBenefit>(VariableReward::class.java.classLoader)!!

                @Suppress("UNCHECKED_CAST")
                return VariableReward(benefits as List<RewardBenefit>, allocatedBenefit)
            }

            override fun newArray(size: Int): Array<VariableReward?> {
                return arrayOfNulls(size)
            }
        }
    }
}
