/*
 * Holds one telecom line's record as Gson decodes it from JSON, and lets that record be passed
 * between Android components as a Parcelable. writeToParcel writes the seven strings and then the
 * BillingInfo in a fixed order, and TelcoInfoCreator reads them back in that same order, so the
 * two must change together. The raw status string is kept as it is and mapped to TelcoStatus only
 * when read.
 */
package com.alsabex.modules.login.api.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import model.BillingInfo

data class TelcoInfo(
    @SerializedName("service_instance_no")
    private val svcInstanceNo: String,
    @SerializedName("service_account_email")
    private val svcAcctEmail: String?,
    @SerializedName("customer_name")
    private val customerName: String,
    @SerializedName("isd_code")
    val isdCode: String,
    @SerializedName("phone_no")
    val phoneNo: String,
    @SerializedName("activation_date")
    val activationDate: String?,
    @SerializedName("status")
    private val _status: String,
    @SerializedName("circles_info")
    private val billingInfo: BillingInfo
) : Parcelable {
    fun getCirclesInfo(): BillingInfo = billingInfo

    /**
     * The match is exact and case-sensitive, so "Suspend" gives SUSPENDED, while "Suspended" or
     * "active" gives null.
     */
    val status: TelcoStatus? get() =
        TelcoStatus.values().firstOrNull {
            it.value == _status
        }

    val serviceInstanceNo: String get() = svcInstanceNo

    object TelcoInfoCreator : Parcelable.Creator<TelcoInfo> {
        override fun createFromParcel(source: Parcel): TelcoInfo {
            return TelcoInfo(
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                BillingInfo.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<TelcoInfo?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(svcInstanceNo)
        dest.writeString(svcAcctEmail)
        dest.writeString(customerName)
        dest.writeString(isdCode)
        dest.writeString(phoneNo)
        dest.writeString(activationDate)
        dest.writeString(_status)
        billingInfo.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = TelcoInfoCreator
    }
}
