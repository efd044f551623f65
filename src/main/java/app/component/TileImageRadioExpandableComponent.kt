/*
 * Declares the tile-image-radio-expandable component, which Gson fills with an
 * ImageRadioExpandableData payload and a separate Action from the JSON keys "data" and "action".
 * The payload groups a radio state, card actions, image information and a sku. Parcelling at both
 * levels is a single int marker, written by writeToParcel and skipped by the private constructors.
 * A component rebuilt from a parcel therefore has both data and action null.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import app.api.action.Image as ImageInfo
import app.widget.model.CheckedState
import app.widget.model.ExpandableActions
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class TileImageRadioExpandableComponent : TileComponent {

    /**
     * Only Gson assigns this; the public constructor leaves it null.
     */
    @SerializedName("data") private var data: ImageRadioExpandableData? = null

    /**
     * Sits beside data at the component level, so the JSON carries the action next to the payload
     * rather than inside it.
     */
    @SerializedName("action") private var action: Action? = null

    constructor() : super("tile-image-radio-expandable")

    private constructor(parcel: Parcel) : super("tile-image-radio-expandable") {
        // Reads and discards the marker int, so the next read on the parcel starts where
        // writeToParcel stopped.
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
        val CREATOR: Parcelable.Creator<TileImageRadioExpandableComponent> =
            ImageRadioExpandableCreator()
    }

    class ImageRadioExpandableData : Parcelable {

        /**
         * Each field maps from the JSON key in its annotation; for example, "cardAction" maps to
         * cardAction. All four start null and only Gson sets them.
         */
        @SerializedName("radio") private var radio: CheckedState? = null
        @SerializedName("cardAction") private var cardAction: ExpandableActions? = null
        @SerializedName("images") private var images: ImageInfo? = null
        @SerializedName("sku") private var sku: String? = null

        constructor() {

        }

        /**
         * Chains to the empty constructor, so after the marker is read all four fields remain
         * null.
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
            val CREATOR: Parcelable.Creator<ImageRadioExpandableData> =
                ImageRadioExpandableDataCreator()
        }

        class ImageRadioExpandableDataCreator :
            Parcelable.Creator<ImageRadioExpandableData> {

            override fun createFromParcel(parcel: Parcel): ImageRadioExpandableData {
                return ImageRadioExpandableData(parcel)
            }

            override fun newArray(size: Int): Array<ImageRadioExpandableData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ImageRadioExpandableCreator : Parcelable.Creator<TileImageRadioExpandableComponent> {

        override fun createFromParcel(parcel: Parcel): TileImageRadioExpandableComponent {
            return TileImageRadioExpandableComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileImageRadioExpandableComponent?> {
            return arrayOfNulls(size)
        }

    }

}
