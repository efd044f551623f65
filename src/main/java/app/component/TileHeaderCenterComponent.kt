/*
 * Models a tile component whose payload is a single optional title, read from JSON by Gson and
 * parcelled for Android. The outer component writes a presence flag and, when a HeaderCenterData
 * is present, delegates to its writeToParcel. The private parcel constructor reads the flag and
 * the nested data back in that same order. Equality and hashing at both levels rest solely on the
 * title string, with null treated as a value of its own.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TileHeaderCenterComponent : TileComponent {

    /**
     * Set by Gson from key "data" or by the one-argument constructor. A null value is parcelled as
     * the flag 0 alone.
     */
    @SerializedName("data") private var data: HeaderCenterData? = null

    constructor() : super("tile-header-center")

    constructor(data: HeaderCenterData?) : super("tile-header-center") {
        this.data = data
    }

    private constructor(parcel: Parcel) : super("tile-header-center") {
        // Any nonzero flag leads to reading a HeaderCenterData. This must stay in step with
        // writeToParcel, or later reads on the same parcel shift.
        data = if (parcel.readInt() == 0) null else HeaderCenterData.CREATOR.createFromParcel(parcel)
    }

    /**
     * Example: title "Hi" writes int 1 then string "Hi". A HeaderCenterData with a null title
     * writes int 1 then a null string, which reads back as null.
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
        if (other !is TileHeaderCenterComponent) {
            return false
        }
        return data == other.data
    }

    override fun hashCode(): Int {
        // Null data hashes to 0, matching equals, where two null payloads compare equal.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TileHeaderCenterComponent(data=$data)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TileHeaderCenterComponent> = HeaderCenterCreator()
    }

    class HeaderCenterData : Parcelable {

        @SerializedName("title") private var title: String? = null

        constructor() {
            title = null
        }

        constructor(title: String?) {
            this.title = title
        }

        /**
         * Delegates to the title constructor, so a null string in the parcel yields a null title
         * without failing.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is HeaderCenterData) {
                return false
            }
            return title == other.title
        }

        override fun hashCode(): Int {
            // A null title hashes to 0, consistent with equals treating two null titles as equal.
            return title?.hashCode() ?: 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<HeaderCenterData> = HeaderCenterDataCreator()
        }

        class HeaderCenterDataCreator : Parcelable.Creator<HeaderCenterData> {

            override fun createFromParcel(parcel: Parcel): HeaderCenterData {
                return HeaderCenterData(parcel)
            }

            override fun newArray(size: Int): Array<HeaderCenterData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class HeaderCenterCreator : Parcelable.Creator<TileHeaderCenterComponent> {

        override fun createFromParcel(parcel: Parcel): TileHeaderCenterComponent {
            return TileHeaderCenterComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileHeaderCenterComponent?> {
            return arrayOfNulls(size)
        }

    }

}
