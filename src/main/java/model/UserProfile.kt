/*
 * Holds a user's profile as parsed from JSON, with every field optional except isTelcoUser, and
 * makes it Parcelable by hand. writeToParcel and createFromParcel share one positional layout: the
 * eight strings come first, then each nullable list, Boolean or Long gets an int flag, 0 for null
 * and 1 for present, followed by its value. TelcoInfo and DeviceMeta items go through their own
 * Parcelable code, so their layouts must match as well. Any field change has to be made on both
 * sides in the same order.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import app.login.model.DeviceMeta
import com.alsabex.modules.login.api.model.user.TelcoInfo
import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone_no")
    val phoneNo: String? = null,
    @SerializedName("image_url")
    val imgUrl: String? = null,
    @SerializedName("isd_code")
    val isdCode: String? = null,
    @SerializedName("user_type")
    val userType: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("telco_info")
    val telcoInfoList: List<TelcoInfo>? = null,
    @SerializedName("email_confirmed")
    val isEmailConfirmed: Boolean? = null,
    @SerializedName("phone_confirmed")
    val isPhoneConfirmed: Boolean? = null,
    @SerializedName("created_at")
    val createdAt: Long? = null,
    @SerializedName("updated_at")
    val updatedAt: Long? = null,
    @SerializedName("devices")
    val deviceMetas: List<DeviceMeta>? = null,
    @SerializedName("telco_user")
    val isTelcoUser: Boolean = false,
    @SerializedName("user_id")
    val userId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = UserProfileCreator()
    }

    class UserProfileCreator : Parcelable.Creator<UserProfile> {
        /**
         * Reads back in write order; for example, a null isEmailConfirmed consumes a single 0
         * flag, while true consumes 1 and then 1.
         */
        override fun createFromParcel(parcel: Parcel) = UserProfile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The size follows the presence flag, so an empty list is written as 1 then 0
                    // and comes back as an empty list rather than null.
                    val size = parcel.readInt()
                    ArrayList<TelcoInfo>(size).also { list ->
                        for (i in 0 until size) list.add(TelcoInfo.CREATOR.createFromParcel(parcel))
                    }
                } else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<DeviceMeta>(size).also { list ->
                        for (i in 0 until size) list.add(DeviceMeta.CREATOR.createFromParcel(parcel))
                    }
                } else null,
                parcel.readInt() != 0,
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<UserProfile?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(phoneNo)
        out.writeString(imgUrl)
        out.writeString(isdCode)
        out.writeString(userType)
        out.writeString(source)
        // Each nullable non-string field gets a presence flag first, because writeInt and
        // writeLong cannot carry a null.
        if (telcoInfoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(telcoInfoList.size)
            // Items are written inline after the size, so the reader must consume exactly size
            // items before the next field.
            for (i in telcoInfoList) {
                i.writeToParcel(out, flags)
            }
        }
        if (isEmailConfirmed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present Boolean takes two ints: the flag 1, then 1 for true or 0 for false.
            out.writeInt(if (isEmailConfirmed) 1 else 0)
        }
        if (isPhoneConfirmed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPhoneConfirmed) 1 else 0)
        }
        if (createdAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A timestamp is a long after its flag; for example, createdAt 1000 is written as 1
            // and then 1000.
            out.writeLong(createdAt)
        }
        if (updatedAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(updatedAt)
        }
        if (deviceMetas == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(deviceMetas.size)
            for (i in deviceMetas) {
                i.writeToParcel(out, flags)
            }
        }
        // isTelcoUser is non-null, so it is a single int with no presence flag.
        out.writeInt(if (isTelcoUser) 1 else 0)
        // userId is written last as a nullable string, since writeString and readString carry null
        // themselves.
        out.writeString(userId)
    }
}
