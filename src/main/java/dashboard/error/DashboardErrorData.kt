/*
 * Parcelable error payload for the dashboard dialog, made of a title, a subtitle and a card
 * action. writeToParcel writes the two strings first and then the card action's own data. The
 * creator reads them back in that same order, so the two methods must change together.
 */
package dashboard.error

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction

data class DashboardErrorData(
    val title: String,
    val subtitle: String,
    val cardAction: CardAction
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardErrorData> = DashboardErrorDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        cardAction.writeToParcel(out, flags)
    }

    class DashboardErrorDataCreator : Parcelable.Creator<DashboardErrorData> {
        /**
         * If a string reads back as null, the !! throws, which happens when the parcel order does
         * not match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DashboardErrorData {
            return DashboardErrorData(
                parcel.readString()!!,
                parcel.readString()!!,
                CardAction.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DashboardErrorData?> {
            return arrayOfNulls(size)
        }
    }

}
