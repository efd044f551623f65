/*
 * Declares the tile-text component with an optional TextData payload of a title and a subtitle.
 * data is a public @JvmField, so callers can assign it directly, and Gson fills it from key
 * "data". Both classes parcel as one int marker, written by writeToParcel and read unchecked by
 * the private constructor. Parcelled copies therefore come back with data null, and with a null
 * title and subtitle.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TileTextComponent : TileComponent {

    /**
     * No getter or setter is generated; other code reads and writes the field directly.
     */
    @SerializedName("data")
    @JvmField
    var data: TextData? = null

    constructor() : super("tile-text")

    /**
     * Reads the marker only to advance the parcel; its value is not checked.
     */
    private constructor(parcel: Parcel) : super("tile-text") {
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
        val CREATOR: Parcelable.Creator<TileTextComponent> = TextCreator()
    }

    class TextData : Parcelable {

        /**
         * Both strings are nullable and are set only by Gson, from "title" and "subtitle".
         */
        @SerializedName("title") private var title: String? = null
        @SerializedName("subtitle") private var subtitle: String? = null

        constructor() {

        }

        private constructor(parcel: Parcel) : this() {
            // Chains to the empty constructor, so title and subtitle stay null after the marker is
            // read.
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
            val CREATOR: Parcelable.Creator<TextData> = TextDataCreator()
        }

        class TextDataCreator : Parcelable.Creator<TextData> {

            override fun createFromParcel(parcel: Parcel): TextData {
                return TextData(parcel)
            }

            override fun newArray(size: Int): Array<TextData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TextCreator : Parcelable.Creator<TileTextComponent> {

        override fun createFromParcel(parcel: Parcel): TileTextComponent {
            return TileTextComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileTextComponent?> {
            return arrayOfNulls(size)
        }

    }

}
