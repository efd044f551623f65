/*
 * Models a tile component whose payload is one optional image URL, read from JSON by Gson and
 * passed through Android parcels. The outer class writes a presence flag and then lets ImageData
 * write its string. The private parcel constructor reads the flag and, when it is nonzero,
 * rebuilds ImageData through its CREATOR in the same order. The component's equals, hashCode and
 * toString all derive from the nested value, whose own equality rests only on the URL.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TileImageComponent : TileComponent {

    /**
     * Set by Gson from key "data" or by the one-argument constructor. Null makes writeToParcel
     * emit the flag 0 alone.
     */
    @SerializedName("data") private var data: ImageData? = null

    constructor() : super("tile-image")

    constructor(data: ImageData?) : super("tile-image") {
        this.data = data
    }

    private constructor(parcel: Parcel) : super("tile-image") {
        // 0 yields null; any other int means an ImageData follows, so reading must mirror the
        // order used by writeToParcel.
        data = if (parcel.readInt() == 0) null else ImageData.CREATOR.createFromParcel(parcel)
    }

    /**
     * Example: URL "x.png" writes int 1 then string "x.png". An ImageData whose URL is null writes
     * int 1 then a null string.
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
        if (other !is TileImageComponent) {
            return false
        }
        return data == other.data
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TileImageComponent(data=$data)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TileImageComponent> = ImageCreator()
    }

    class ImageData : Parcelable {

        @SerializedName("image_url") private var imageUrl: String? = null

        constructor() {
            imageUrl = null
        }

        constructor(imageUrl: String?) {
            this.imageUrl = imageUrl
        }

        /**
         * Passes the read string, possibly null, to the URL constructor, so a null URL round-trips
         * as null.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ImageData) {
                return false
            }
            return imageUrl == other.imageUrl
        }

        override fun hashCode(): Int {
            // A null URL hashes to 0, matching equals, where two null URLs compare equal.
            return imageUrl?.hashCode() ?: 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ImageData> = ImageDataCreator()
        }

        class ImageDataCreator : Parcelable.Creator<ImageData> {

            override fun createFromParcel(parcel: Parcel): ImageData {
                return ImageData(parcel)
            }

            override fun newArray(size: Int): Array<ImageData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ImageCreator : Parcelable.Creator<TileImageComponent> {

        override fun createFromParcel(parcel: Parcel): TileImageComponent {
            return TileImageComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileImageComponent?> {
            return arrayOfNulls(size)
        }

    }

}
