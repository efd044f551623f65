package model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every String field is read back with a non-null assertion, so a null written here fails on
 * unparcel.
 */
data class BillingInfo(
    @b_2(value = "billing_account_number")
    val billingAcctNo: String,

    @b_2(value = "billing_cycle_name")
    val billingCycleName: String,

    @b_2(value = "customer_account")
    val customerAccount: String,

    @b_2(value = "customer_ported")
    val isPorted: Boolean,

    @b_2(value = "customer_ported_status")
    val portedStatus: String,

    @b_2(value = "order_reference_number")
    val orderRefNo: String,

    @b_2(value = "referral_code")
    val referralCode: String,

    @b_2(value = "service_instance_base_plan_name")
    val planName: String

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingInfo> = BillingInfoCreator()
    }

    class BillingInfoCreator : Parcelable.Creator<BillingInfo> {
        /**
         * Reads must follow the exact order of writeToParcel; isPorted travels as an int, 1 or 0.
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
        // Booleans are stored as ints; any nonzero value reads back as true.
        out.writeInt(if (isPorted) 1 else 0)
        out.writeString(portedStatus)
        out.writeString(orderRefNo)
        out.writeString(referralCode)
        out.writeString(planName)

    }
}
