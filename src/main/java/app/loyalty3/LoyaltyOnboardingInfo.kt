/*
 * Parcels the onboarding data by hand: the slide count, then each slide, then the button text,
 * then the optional action as a Serializable.
 */
package app.loyalty3

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action

data class LoyaltyOnboardingInfo(
    val items: List<LoyaltySlide>,
    val completionButtonText: String,
    val loyaltyAction: Action?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LoyaltyOnboardingInfo> {
        override fun createFromParcel(parcel: Parcel): LoyaltyOnboardingInfo {
            // Reads must follow writeToParcel's order exactly; two slides are read as the count 2,
            // two slide records, the string, then the action.
            val size = parcel.readInt()
            val items = ArrayList<LoyaltySlide>(size)
            repeat(size) {
                items.add(LoyaltySlide.CREATOR.createFromParcel(parcel))
            }
            return LoyaltyOnboardingInfo(
                items,
                completionButtonText = parcel.readString()!!,
                loyaltyAction = parcel.readSerializable() as Action?
            )
        }

        override fun newArray(size: Int): Array<LoyaltyOnboardingInfo?> =
            arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) = out.run {
        items.count().also { writeInt(it) }.also {
            items.forEach { it.writeToParcel(out, flags) }
        }
        writeString(completionButtonText)
        // writeSerializable accepts null and readSerializable gives null back, which keeps
        // loyaltyAction optional.
        writeSerializable(loyaltyAction)
    }
}
