/*
 * Represents the page-navigation-bar component, which adds only a lateinit header and writes just
 * one marker int when parcelled.
 */
package page.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import title.PageTitle

class PageNavigationBarComponent : BaseComponent("page-navigation-bar") {

    /**
     * Reading header before it has been assigned throws, and that includes instances built by
     * createFromParcel.
     */
    @SerializedName("header") lateinit var header: PageTitle

    /**
     * Zero means the parcelled form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is parcelled; no fields are written
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageNavigationBarComponent> {
            override fun createFromParcel(parcel: Parcel): PageNavigationBarComponent {
                parcel.readInt()
                return PageNavigationBarComponent()
            }

            override fun newArray(size: Int): Array<PageNavigationBarComponent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
