/*
 * Holds one contact's id, name, phone number and selection flag and lets it travel through a
 * Parcel. writeToParcel writes the three strings and then one byte for the flag, and CREATOR reads
 * them back in that same order.
 */
package com.alsabex.selfcare.socials

import android.os.Parcel
import android.os.Parcelable

data class ContactViewable(
    val id: String,
    var name: String,
    var phoneNumber: String,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)

        // The flag is written as one byte, 1 when selected and 0 otherwise. createFromParcel
        // treats any non-zero byte as selected.
        val value = if(isSelected) 1.toByte() else 0.toByte()
        parcel.writeByte(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ContactViewable(id=$id, name=$name, phoneNumber=$phoneNumber, isSelected=$isSelected)"
    }


    companion object CREATOR : Parcelable.Creator<ContactViewable> {
        override fun createFromParcel(parcel: Parcel): ContactViewable {
            // The three strings are read back first, then the selection byte written after them.
            return ContactViewable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readByte() != 0.toByte()
            )
        }

        override fun newArray(size: Int): Array<ContactViewable?> {
            return arrayOfNulls(size)
        }
    }


}
