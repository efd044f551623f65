/*
 * Request body carrying a promo code, addon and bundle names and a plan name, which Gson
 * serializes under the annotated keys. It can also be passed as a Parcelable, and writeToParcel
 * and createFromParcel use the same field order, so changing one means changing the other.
 */
package promo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddPromoCodeRequest(
    @SerializedName("promocode") private val promo: String?,
    @SerializedName("addons") private val addons:List<String?>,
    @SerializedName("product_bundles") private val bundles:List<String>,
    @SerializedName("plan_name") private val planName: String?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promo)
        // addons may hold null entries; they are written into the list and read back as nulls.
        parcel.writeStringList(addons)
        parcel.writeStringList(bundles)
        parcel.writeString(planName)
    }

    companion object CREATOR : Parcelable.Creator<AddPromoCodeRequest> {
        /**
         * The two lists were written non-null, so the !! reads hold; promo and planName may read
         * back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            AddPromoCodeRequest(
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<AddPromoCodeRequest?>(size)
    }
}
