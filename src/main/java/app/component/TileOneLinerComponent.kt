/*
 * Declares the tile-one-liner component, whose OneLinerData payload holds image information plus
 * five strings, including title, sku and product fields, all filled by Gson. The component and its
 * payload each parcel as a single int marker. The private constructors read and discard that
 * marker to stay aligned with writeToParcel. A rebuilt component has data null, and a rebuilt
 * payload has images null and every string empty.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import app.api.action.Image as ImageInfo
import com.google.gson.annotations.SerializedName

class TileOneLinerComponent : TileComponent {

    /**
     * Only Gson assigns this, from key "data"; no constructor takes a payload.
     */
    @SerializedName("data")
    private var data: OneLinerData? = null

    constructor() : super("tile-one-liner")

    private constructor(parcel: Parcel) : super("tile-one-liner") {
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
        val CREATOR: Parcelable.Creator<TileOneLinerComponent> = OneLinerCreator()
    }

    class OneLinerData : Parcelable {

        /**
         * Nullable, while the five string fields default to empty. The key "subTitle" maps to the
         * property subtitle.
         */
        @SerializedName("images") private var images: ImageInfo? = null
        @SerializedName("title") private var title: String = ""
        @SerializedName("subTitle") private var subtitle: String = ""
        @SerializedName("sku") private var sku: String = ""
        @SerializedName("productCode") private var productCode: String = ""
        @SerializedName("productName") private var productName: String = ""

        constructor() {

        }

        private constructor(parcel: Parcel) : this() {
            // Reads past the marker only; no field is restored, so the defaults above remain.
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
            val CREATOR: Parcelable.Creator<OneLinerData> = OneLinerDataCreator()
        }

        class OneLinerDataCreator : Parcelable.Creator<OneLinerData> {

            override fun createFromParcel(parcel: Parcel): OneLinerData {
                return OneLinerData(parcel)
            }

            override fun newArray(size: Int): Array<OneLinerData?> {
                return arrayOfNulls(size)
            }
        }

    }

    class OneLinerCreator : Parcelable.Creator<TileOneLinerComponent> {

        override fun createFromParcel(parcel: Parcel): TileOneLinerComponent {
            return TileOneLinerComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileOneLinerComponent?> {
            return arrayOfNulls(size)
        }

    }

}
