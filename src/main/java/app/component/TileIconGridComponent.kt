/*
 * Declares the tile-icon-grid component, whose optional IconGridData holds an untyped list read by
 * Gson from key "icons". Both classes parcel themselves as one int marker, written by
 * writeToParcel and consumed unread by the private constructors. The public data field lets
 * callers set the payload directly. A parcelled copy comes back with data null.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TileIconGridComponent : TileComponent {

    @SerializedName("data")
    @JvmField
    var data: IconGridData? = null

    constructor() : super("tile-icon-grid")

    private constructor(parcel: Parcel) : super("tile-icon-grid") {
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
        val CREATOR: Parcelable.Creator<TileIconGridComponent> = IconGridCreator()
    }

    class IconGridData : Parcelable {

        /**
         * Declared as List<Any>, so Gson chooses element types itself: JSON objects come in as
         * maps and JSON numbers as Double.
         */
        @SerializedName("icons") private var icons: List<Any>? = null

        constructor() {

        }

        /**
         * Reads and discards the marker so the parcel position matches what writeToParcel wrote.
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
            val CREATOR: Parcelable.Creator<IconGridData> = IconGridDataCreator()
        }

        class IconGridDataCreator : Parcelable.Creator<IconGridData> {

            override fun createFromParcel(parcel: Parcel): IconGridData {
                return IconGridData(parcel)
            }

            override fun newArray(size: Int): Array<IconGridData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class IconGridCreator : Parcelable.Creator<TileIconGridComponent> {

        override fun createFromParcel(parcel: Parcel): TileIconGridComponent {
            return TileIconGridComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileIconGridComponent?> {
            return arrayOfNulls(size)
        }

    }

}
