/*
 * Defines the onboarding guide steps, each bundling title, message and button-text string
 * resources with an alignment and a horizontal offset. Only DASHBOARD exists. It is parcelled as
 * its constant name alone, and CREATOR restores it through valueOf.
 */
package com.alsabex.selfcare.v2.main.onboarding.data

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.selfcare.v2.main.onboarding.model.data.Aligment
import pk.com.onic.R

enum class OnBoardingGuide(
    val titleRes: Int,
    val msgRes: Int,
    val btnTextRes: Int,
    val alignment: Aligment,
    val xOffset: Int
) : Parcelable {
    DASHBOARD(
        R.string.lbl_title_v2_onboarding_step1,
        R.string.lbl_msg_v2_onboarding_step1,
        R.string.onboarding_v2_next,
        Aligment.LEFT, 0
    ),
    ;

    companion object {
        @JvmField
        val CREATOR = OnBoardingGuideCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }


    class OnBoardingGuideCreator : Parcelable.Creator<OnBoardingGuide> {
        /**
         * valueOf throws for a name that no constant matches, and !! throws when the parcel holds
         * a null string.
         */
        override fun createFromParcel(parcel: Parcel) = OnBoardingGuide.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OnBoardingGuide?> = arrayOfNulls(size)
    }
}
