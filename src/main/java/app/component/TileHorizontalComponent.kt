/*
 * Declares the tile-horizontal component, whose payload holds image information read from JSON by
 * Gson. Both the component and its nested HorizontalData parcel themselves as a single int. The
 * matching private constructors read and discard that int, so the parcel stays aligned for
 * whatever is written after it. An instance rebuilt from a parcel has the same state as one made
 * by the no-argument constructor.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import app.api.action.Image as ImageInfo
import com.google.gson.annotations.SerializedName

class TileHorizontalComponent : TileComponent {

    /**
     * Filled only by Gson from the JSON key "data". No constructor here assigns it, and the parcel
     * path leaves it null.
     */
    @SerializedName("data") private var data: HorizontalData? = null

    constructor() : super("tile-horizontal")

    /**
     * The int is read only to advance the parcel past the marker written by writeToParcel; its
     * value is ignored.
     */
    private constructor(parcel: Parcel) : super("tile-horizontal") {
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
        val CREATOR: Parcelable.Creator<TileHorizontalComponent> = HorizontalCreator()
    }

    class HorizontalData : Parcelable {

        /**
         * Gson maps the JSON key "images" to this field, typed as the imported Image class under
         * the alias ImageInfo.
         */
        @SerializedName("images") private var images: ImageInfo? = null

        constructor() {

        }

        /**
         * Chains to the empty constructor, so after the marker is read images stays null.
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
            val CREATOR: Parcelable.Creator<HorizontalData> = HorizontalDataCreator()
        }

        class HorizontalDataCreator : Parcelable.Creator<HorizontalData> {

            override fun createFromParcel(parcel: Parcel): HorizontalData {
                return HorizontalData(parcel)
            }

            override fun newArray(size: Int): Array<HorizontalData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class HorizontalCreator : Parcelable.Creator<TileHorizontalComponent> {

        override fun createFromParcel(parcel: Parcel): TileHorizontalComponent {
            return TileHorizontalComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileHorizontalComponent?> {
            return arrayOfNulls(size)
        }

    }

}
