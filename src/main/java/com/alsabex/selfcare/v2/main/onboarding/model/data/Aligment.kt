/*
 * Horizontal alignment choices for onboarding guides, parcelled like OnBoardingGuide. Only the
 * constant's name is written, and CREATOR restores it with valueOf, which throws on unknown names.
 */
package com.alsabex.selfcare.v2.main.onboarding.model.data

import android.os.Parcel
import android.os.Parcelable

enum class Aligment: Parcelable {
    LEFT,
    CENTER,
    RIGHT,
    ;

    companion object{
        @JvmField val CREATOR = AligmentCreator();
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class AligmentCreator : Parcelable.Creator<Aligment> {
        override fun createFromParcel(parcel: Parcel) = Aligment.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<Aligment?> = arrayOfNulls(size)
    }
}
