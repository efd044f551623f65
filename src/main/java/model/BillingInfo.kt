/*
 * Holds a customer's billing and plan details read from JSON under the SerializedName keys, and
 * lets them travel in Android Parcels. writeToParcel and createFromParcel must use the same field
 * order, because Parcel values are read back by position, so adding a field means changing both
 * together.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillingInfo(
    @SerializedName(value = "billing_account_number")
    val billingAcctNo: String,

    @SerializedName(value = "billing_cycle_name")
    val billingCycleName: String,

    @SerializedName(value = "customer_account")
    val customerAccount: String,

    @SerializedName(value = "customer_ported")
    val isPorted: Boolean,

    @SerializedName(value = "customer_ported_status")
    val portedStatus: String,

    @SerializedName(value = "order_reference_number")
    val orderRefNo: String,

    @SerializedName(value = "referral_code")
    val referralCode: String,

    @SerializedName(value = "service_instance_base_plan_name")
    val planName: String

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingInfo> = BillingInfoCreator()
    }

    class BillingInfoCreator : Parcelable.Creator<BillingInfo> {
        /**
         * Reads values in the order writeToParcel wrote them; each string is asserted non-null, so
         * a null string throws here instead of producing a BillingInfo.
         */
        override fun createFromParcel(parcel: Parcel) = BillingInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<BillingInfo?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(billingAcctNo)
        out.writeString(billingCycleName)
        out.writeString(customerAccount)
        // The Boolean is stored as an int, 1 for true and 0 for false, and read back with any
        // non-zero value meaning true.
        out.writeInt(if (isPorted) 1 else 0)
        out.writeString(portedStatus)
        out.writeString(orderRefNo)
        out.writeString(referralCode)
        out.writeString(planName)

    }
}
