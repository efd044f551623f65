/*
 * Holds a list of page components mapped by Gson to the "widgets" JSON key, and is Parcelable.
 * Parcelling writes a single int, and reading consumes that int and returns a new WidgetList with
 * an empty list.
 */
package widgets

import analytics2.AbstractAnalyticsAware
import android.os.Parcel
import android.os.Parcelable
import page.component.BaseComponent
import com.google.gson.annotations.SerializedName

class WidgetList() : AbstractAnalyticsAware(), Parcelable {
    @SerializedName("widgets")
    var widgets: List<BaseComponent> = emptyList()
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetList> {
        override fun createFromParcel(parcel: Parcel): WidgetList {
            // Consumes the int written by writeToParcel so the parcel's read position stays in
            // step.
            parcel.readInt()
            return WidgetList()
        }

        override fun newArray(size: Int): Array<WidgetList?> = arrayOfNulls(size)
    }
}
