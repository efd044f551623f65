/*
 * Holds a promo code from validation or retrieval, with its benefits; Gson reads it and it travels
 * as a Parcelable. writeToParcel writes the three strings, then a benefit count followed by each
 * benefit inline, then a presence flag for the nullable status, then the expiry and selection.
 * CREATOR reads all of it back in the same order.
 */
package promo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateRetrievePromoCode(
    @SerializedName("codeType") val codeType: String,
    @SerializedName("title") val title: String,
    @SerializedName("promoCode") val promoCode: String,
    @SerializedName("benefits") val benefits: List<Benefit>,
    @SerializedName("validatedStatus") val validatedStatus: Boolean?,
    @SerializedName("expiryDate") val expiryDate: String?,
    var isSelected: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codeType)
        parcel.writeString(title)
        parcel.writeString(promoCode)
        // The count goes first so createFromParcel knows how many Benefit records follow. Each
        // benefit is written inline through its own writeToParcel, with no nested parcelable
        // header.
        parcel.writeInt(benefits.size)
        for (benefit in benefits) {
            benefit.writeToParcel(parcel, flags)
        }
        // Presence flag first, then the value itself
        if (validatedStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (validatedStatus) 1 else 0)
        }
        parcel.writeString(expiryDate)
        // The boolean is stored as 1 or 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }


    /**
     * One benefit of a promo code; its writeToParcel and createFromParcel must keep the same field
     * order.
     */
    data class Benefit(
        @SerializedName("_id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("name") val name: String,
        @SerializedName("selectedType") val selectedType: String?,
        @SerializedName("numberOfMonths") val numberOfMonths: Int,
        @SerializedName("discountType") val discountType: String?,
        @SerializedName("discountValue") val discountValue: Int,
        @SerializedName("discountUnit") val discountUnit: String?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(name)
            parcel.writeString(selectedType)
            parcel.writeInt(numberOfMonths)
            parcel.writeString(discountType)
            parcel.writeInt(discountValue)
            parcel.writeString(discountUnit)
        }

        companion object CREATOR : Parcelable.Creator<Benefit> {
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    Benefit(
                        id = readString()!!,
                        title = readString()!!,
                        name = readString()!!,
                        selectedType = readString(),
                        numberOfMonths = readInt(),
                        discountType = readString(),
                        discountValue = readInt(),
                        discountUnit = readString()
                    )
                }

            override fun newArray(size: Int) = arrayOfNulls<Benefit?>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ValidateRetrievePromoCode> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ValidateRetrievePromoCode(
                codeType = readString()!!,
                title = readString()!!,
                promoCode = readString()!!,
                benefits = readInt().let { count ->
                    ArrayList<Benefit>(count).also { list ->
                        repeat(count) { list.add(Benefit.createFromParcel(this)) }
                    }
                },
                validatedStatus =  if (readInt() == 0) null else readInt() != 0,
                expiryDate = readString(),
                isSelected = readInt() != 0
            )
        }

        override fun newArray(size: Int) =
            arrayOfNulls<ValidateRetrievePromoCode?>(size)
    }
}
