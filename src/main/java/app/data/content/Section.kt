/*
 * Gson-mapped help-center section that can also travel in a Parcel. writeToParcel and CREATOR must
 * keep the same field order: id, name, description, then categoryId.
 */
package app.data.content

import android.os.Parcel
import android.os.Parcelable
import app.help.article.ZendeskArticle
import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("category_id") val categoryId: Long
) : Parcelable {
    /**
     * Articles sit outside the constructor and are never written to the Parcel, so a parceled copy
     * arrives with an empty list.
     */
    var articles: MutableList<ZendeskArticle> = mutableListOf()

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section {
                // Reads fields in the order they were written; the !! rely on name and description
                // being non-null properties when written.
                return Section(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong())
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(categoryId)
    }
}
