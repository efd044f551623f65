/*
 * Declares the tile-promo-code component, holding a PromoCodeData payload plus an Action, all
 * filled by Gson from JSON keys. The payload carries a title, a text field placeholder and a
 * button title. Parcelling at both levels is one int marker that writeToParcel writes and the
 * private constructors read and discard. A rebuilt component therefore has data and action null.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class TilePromoCodeComponent : TileComponent {

    /**
     * Set only by Gson from key "data".
     */
    @SerializedName("data") private var data: PromoCodeData? = null

    /**
     * Read from the top-level key "action", beside data rather than inside it.
     */
    @SerializedName("action") private var action: Action? = null

    constructor() : super("tile-promo-code")

    private constructor(parcel: Parcel) : super("tile-promo-code") {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is written; the fields are not parcelled
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TilePromoCodeComponent> = PromoCodeCreator()
    }

    class PromoCodeData : Parcelable {

        /**
         * All three strings are nullable and stay null unless Gson supplies their keys.
         */
        @SerializedName("title") private var title: String? = null
        @SerializedName("textfieldPlaceholder") private var textfieldPlaceholder: String? = null
        @SerializedName("buttonTitle") private var buttonTitle: String? = null

        constructor() {

        }

        private constructor(parcel: Parcel) : this() {
            // Consumes the marker int so the parcel position matches writeToParcel.
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only a marker is written; the fields are not parcelled
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PromoCodeData> = PromoCodeDataCreator()
        }

        class PromoCodeDataCreator : Parcelable.Creator<PromoCodeData> {

            override fun createFromParcel(parcel: Parcel): PromoCodeData {
                return PromoCodeData(parcel)
            }

            override fun newArray(size: Int): Array<PromoCodeData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class PromoCodeCreator : Parcelable.Creator<TilePromoCodeComponent> {

        override fun createFromParcel(parcel: Parcel): TilePromoCodeComponent {
            return TilePromoCodeComponent(parcel)
        }

        override fun newArray(size: Int): Array<TilePromoCodeComponent?> {
            return arrayOfNulls(size)
        }

    }

}
