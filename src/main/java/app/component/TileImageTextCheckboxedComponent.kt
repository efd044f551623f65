/*
 * Declares the tile-image-text-checkboxed component, whose nested payload pairs a CheckableText
 * with a sku and three text fields, all filled by Gson from JSON. Both the component and
 * ImageTextCheckboxedData parcel themselves as one int marker: writeToParcel writes it, and the
 * private constructor reads and ignores it. A parcelled component therefore returns with data
 * null. A parcelled payload returns with a null checkbox and sku and empty texts.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import app.widget.model.CheckableText
import com.google.gson.annotations.SerializedName

class TileImageTextCheckboxedComponent : TileComponent {

    /**
     * Assigned only by Gson from key "data".
     */
    @SerializedName("data") private var data: ImageTextCheckboxedData? = null

    constructor() : super("tile-image-text-checkboxed")

    private constructor(parcel: Parcel) : super("tile-image-text-checkboxed") {
        // The int is read to keep the parcel aligned; its value is never compared.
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
        val CREATOR: Parcelable.Creator<TileImageTextCheckboxedComponent> =
            ImageTextCheckboxedCreator()
    }

    class ImageTextCheckboxedData : Parcelable {

        /**
         * Nullable, unlike the three text fields below, which default to empty strings.
         */
        @SerializedName("checkbox") private var checkbox: CheckableText? = null
        @SerializedName("sku") private var sku: String? = null
        @SerializedName("title") private var title: String = ""
        @SerializedName("subtitle") private var subtitle: String = ""
        @SerializedName("description") private var description: String = ""

        constructor() {

        }

        /**
         * Chains to the empty constructor, so the defaults above are what a parcel yields.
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
            val CREATOR: Parcelable.Creator<ImageTextCheckboxedData> = ImageTextCheckboxedDataCreator()
        }

        class ImageTextCheckboxedDataCreator : Parcelable.Creator<ImageTextCheckboxedData> {

            override fun createFromParcel(parcel: Parcel): ImageTextCheckboxedData {
                return ImageTextCheckboxedData(parcel)
            }

            override fun newArray(size: Int): Array<ImageTextCheckboxedData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ImageTextCheckboxedCreator : Parcelable.Creator<TileImageTextCheckboxedComponent> {

        override fun createFromParcel(parcel: Parcel): TileImageTextCheckboxedComponent {
            return TileImageTextCheckboxedComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileImageTextCheckboxedComponent?> {
            return arrayOfNulls(size)
        }

    }

}
