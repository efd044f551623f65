/*
 * Writes username and then pw to a parcel and reads them back in that same order, so reordering
 * either side would swap the two values.
 */
package app.webview

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable with basic auth parameters: [username] and [pw].
 */
data class BasicAuthParam(
    val username: String,
    val pw: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(pw)
    }

    companion object CREATOR : Parcelable.Creator<BasicAuthParam> {
        override fun createFromParcel(source: Parcel): BasicAuthParam {
            // Throws a NullPointerException if either string read back is null.
            return BasicAuthParam(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<BasicAuthParam?> {
            return arrayOfNulls(size)
        }
    }
}
