/*
 * Describes an order preview request for Gson, with channel defaulting to "app", orderType to "On
 * App Purchases" and promos sent under the key promoCodes. Each Item is a SKU with optional
 * AddonMeta properties and is also Parcelable, so its parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.alsabex.api.model.shop

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alsabex.api.model.subscription.AddonSubscriptionRequest
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

@Keep
data class ProductOrderPreviewRequest(
    @SerializedName("channel") val channel: String = "app",
    @SerializedName("orderType") val orderType: String? = "On App Purchases",
    @SerializedName("items") val items: List<Item>? = null,
    @SerializedName("promoCodes") val promos: List<String>? = null,
    @SerializedName("serviceAccount") val serviceAccount: String? = null
) {
    @Keep
    data class Item(
        @SerializedName("sku") val sku: String,
        @SerializedName("properties") val properties: List<AddonSubscriptionRequest.AddonMeta>? = null
    ) : Parcelable {
        /**
         * Reads sku first and asserts it non-null, so a parcel holding a null string there throws
         * NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            // A zero flag marks a missing list; otherwise the size and the entries follow.
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<AddonSubscriptionRequest.AddonMeta>(size)
                for (index in 0 until size) {
                    list.add(AddonSubscriptionRequest.AddonMeta.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        /**
         * Two properties write sku, 1, 2, then each entry; a null list writes only sku and 0, and
         * an empty list writes sku, 1, 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(sku)
            val properties = properties
            if (properties == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(properties.size)
                for (meta in properties) {
                    meta.writeToParcel(out, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up the static CREATOR field to rebuild an Item from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
