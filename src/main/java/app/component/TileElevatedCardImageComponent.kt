/*
 * Models a tile component whose payload holds a title and an image URL, read from JSON by Gson and
 * passed between Android components as a Parcelable. The outer component owns an optional
 * ElevatedCardImageData. writeToParcel writes a presence flag and then lets the nested object
 * write its two strings. The private parcel constructor reads them back in the same order through
 * the nested CREATOR. equals and hashCode depend only on that nested value, which compares both
 * strings.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TileElevatedCardImageComponent : TileComponent {

    /**
     * Filled by Gson from the JSON key "data" or by the one-argument constructor. Null means no
     * payload, and then writeToParcel emits only the flag 0.
     */
    @SerializedName("data") private var data: ElevatedCardImageData? = null

    constructor() : super("tile-elevated-card-image")

    constructor(data: ElevatedCardImageData?) : super("tile-elevated-card-image") {
        this.data = data
    }

    /**
     * Reads the flag first: 0 gives null, and any other value means a nested payload follows and
     * is read by the nested CREATOR. The order must match writeToParcel exactly, or later reads on
     * the same parcel shift.
     */
    private constructor(parcel: Parcel) : super("tile-elevated-card-image") {
        data = if (parcel.readInt() == 0) null else ElevatedCardImageData.CREATOR.createFromParcel(parcel)
    }

    /**
     * Layout example: data with title "A" and URL "u" writes int 1, string "A", string "u". Null
     * data writes only int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TileElevatedCardImageComponent) {
            return false
        }
        return data == other.data
    }

    /**
     * Returns 0 for null data, so two components without payload are equal and share hash 0.
     */
    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TileElevatedCardImageComponent(data=$data)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TileElevatedCardImageComponent> = ElevatedCardImageCreator()
    }

    class ElevatedCardImageData(
        @SerializedName("title") private var title: String,
        @SerializedName("image_url") private var imageURL: String
    ) : Parcelable {

        /**
         * readString can return null, and the !! throws if a null string is read here.
         * writeToParcel writes the two non-null properties in this same order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!, parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(imageURL)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ElevatedCardImageData) {
                return false
            }
            return title == other.title && imageURL == other.imageURL
        }

        override fun hashCode(): Int {
            // Combines both strings, so changing either one changes the hash in line with equals.
            return java.util.Objects.hash(title, imageURL)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ElevatedCardImageData> = ElevatedCardImageDataCreator()
        }

        class ElevatedCardImageDataCreator : Parcelable.Creator<ElevatedCardImageData> {

            override fun createFromParcel(parcel: Parcel): ElevatedCardImageData {
                return ElevatedCardImageData(parcel)
            }

            override fun newArray(size: Int): Array<ElevatedCardImageData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ElevatedCardImageCreator : Parcelable.Creator<TileElevatedCardImageComponent> {

        override fun createFromParcel(parcel: Parcel): TileElevatedCardImageComponent {
            return TileElevatedCardImageComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileElevatedCardImageComponent?> {
            return arrayOfNulls(size)
        }

    }

}
