/*
 * Declares the tile-horizontal-title-subtitle component, whose nested payload carries six string
 * fields that Gson fills from JSON keys. At both levels, parcelling consists of one int marker:
 * writeToParcel writes it, and the private constructor reads and discards it to keep the parcel
 * position aligned. A parcelled component comes back with data null. A parcelled
 * HorizontalTitleSubtitleData comes back with all six strings empty.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TileHorizontalTitleSubtitleComponent : TileComponent {

    /**
     * Only Gson sets this, from key "data"; the public constructor leaves it null.
     */
    @SerializedName("data") private var data: HorizontalTitleSubtitleData? = null

    constructor() : super("tile-horizontal-title-subtitle")

    /**
     * Consumes the one int that writeToParcel wrote. The value is not checked, so any int is
     * accepted.
     */
    private constructor(parcel: Parcel) : super("tile-horizontal-title-subtitle") {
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
        val CREATOR: Parcelable.Creator<TileHorizontalTitleSubtitleComponent> =
            HorizontalTitleSubtitleCreator()
    }

    class HorizontalTitleSubtitleData : Parcelable {

        /**
         * Each JSON key is matched exactly as written in its annotation; for example, "subTitle"
         * maps to the property subtitle. Every string starts as empty rather than null.
         */
        @SerializedName("title") private var title: String = ""
        @SerializedName("subTitle") private var subtitle: String = ""
        @SerializedName("colorBg") private var colorBg: String = ""
        @SerializedName("sku") private var sku: String = ""
        @SerializedName("productCode") private var productCode: String = ""
        @SerializedName("productName") private var productName: String = ""

        constructor() {

        }

        /**
         * Chains to the empty constructor, so every field keeps its empty-string default after the
         * marker is read.
         */
        private constructor(parcel: Parcel) : this() {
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
            val CREATOR: Parcelable.Creator<HorizontalTitleSubtitleData> =
                HorizontalTitleSubtitleDataCreator()
        }

        class HorizontalTitleSubtitleDataCreator :
            Parcelable.Creator<HorizontalTitleSubtitleData> {

            override fun createFromParcel(parcel: Parcel): HorizontalTitleSubtitleData {
                return HorizontalTitleSubtitleData(parcel)
            }

            override fun newArray(size: Int): Array<HorizontalTitleSubtitleData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class HorizontalTitleSubtitleCreator :
        Parcelable.Creator<TileHorizontalTitleSubtitleComponent> {

        override fun createFromParcel(parcel: Parcel): TileHorizontalTitleSubtitleComponent {
            return TileHorizontalTitleSubtitleComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileHorizontalTitleSubtitleComponent?> {
            return arrayOfNulls(size)
        }

    }

}
