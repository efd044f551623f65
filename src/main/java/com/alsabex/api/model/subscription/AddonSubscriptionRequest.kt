/*
 * Models an add-on purchase request body, with nested Addon, AddonMeta and UserDetails types that
 * are also Parcelable, while the outer request is not. Addon writes its properties by calling
 * AddonMeta.writeToParcel for each entry and reads them back through AddonMeta.CREATOR, so the
 * field orders in both types must stay in step. The companion holds three string constants whose
 * values match their names.
 */
package com.alsabex.api.model.subscription

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Fields left null are still set on the request; whether they are sent depends on the serializer
 * behind SerializedName.
 */
@Keep
data class AddonSubscriptionRequest(
    @SerializedName("channel")
    val channel: String = "app",
    @SerializedName("orderType")
    val orderType: String? = "On App Purchases",
    @SerializedName("userDetails")
    val userDetails: UserDetails? = null,
    @SerializedName("items")
    val items: List<Addon>? = null,
    @SerializedName("promoCodes")
    val referralCodes: List<String>? = null,
    @SerializedName("serviceAccount")
    val serviceAccount: String? = null,
) {

    /**
     * Carries SerializedName keys for the request body and is also Parcelable to pass between Android
     * components.
     */
    @Keep
    data class Addon(
        @SerializedName("type")
        val type: String? = "ADDON",
        @SerializedName("sku")
        val sku: String,
        @SerializedName("properties")
        val properties: List<AddonMeta>? = null,
        @SerializedName("autoRenew")
        val autoRenew: Boolean
    ) : Parcelable {

        /**
         * createFromParcel reads in exactly this order: type, sku, property block, autoRenew, so
         * moving any write shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(sku)
            // Presence flag, then the count and each entry in turn
            if (properties == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(properties.size)
                for (meta in properties) {
                    // AddonMeta writes no header of its own, so two properties give 1, 2, key,
                    // value, key, value.
                    meta.writeToParcel(parcel, flags)
                }
            }
            // Stored as 1 or 0 and read back as true for any value other than 0.
            parcel.writeInt((if (autoRenew) 1 else 0))
        }

        /**
         * 0 marks that the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Addon> {
            override fun createFromParcel(parcel: Parcel): Addon {
                val type = parcel.readString()
                val sku = parcel.readString()
                // A flag of 0 restores null, while an empty list was written as 1 then 0 and comes
                // back as an empty list.
                val properties = if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    val list = ArrayList<AddonMeta>(count)
                    for (i in 0 until count) {
                        list.add(AddonMeta.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // sku is declared non-null, so the written string is never null; autoRenew is read
                // last to match the write order.
                return Addon(type, sku!!, properties, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Addon?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A key and value pair, written as two strings in that order; either may be null.
     */
    @Keep
    data class AddonMeta (
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("value")
        val value: String? = null,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AddonMeta> {
            override fun createFromParcel(parcel: Parcel): AddonMeta {
                // Kotlin evaluates arguments left to right, so key is read before value, matching
                // writeToParcel.
                return AddonMeta(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<AddonMeta?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Six nullable strings parcelled in declaration order.
     */
    @Keep
    data class UserDetails(
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("middleName")
        val middleName: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("contactNumber")
        val contactNumber: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("dateOfBirth")
        val dateOfBirth: String? = null,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(firstName)
            parcel.writeString(middleName)
            parcel.writeString(lastName)
            parcel.writeString(contactNumber)
            parcel.writeString(email)
            parcel.writeString(dateOfBirth)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserDetails> {
            override fun createFromParcel(parcel: Parcel): UserDetails {
                // Arguments are positional, so their order must match writeToParcel; a swap would
                // silently exchange fields rather than fail.
                return UserDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserDetails?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        const val START_DATE = "START_DATE"
        const val END_DATE = "END_DATE"
        const val CUSTOMER_LOCATION = "CUSTOMER_LOCATION"
    }
}
