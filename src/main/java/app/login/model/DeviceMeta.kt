/*
 * Carries device and user identifiers for login requests, serialized by Gson under snake_case keys
 * and passed between Android components as a Parcelable. writeToParcel writes the seven fields in
 * declaration order, and DeviceMetaCreator reads them back in that same order. The two fields
 * can't be swapped or reordered on one side alone, since strings are read by position and not by
 * name. deviceType and appType default to fixed labels and are never null.
 */
package app.login.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceMeta(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("device_token") val deviceToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("device_type") val deviceType: String = "Mobile",
    @SerializedName("app_type") val appType: String = "ecosystem",
    @SerializedName("advertisement_id") val advertisementId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceMeta> = DeviceMetaCreator()
    }

    class DeviceMetaCreator : Parcelable.Creator<DeviceMeta> {
        override fun createFromParcel(parcel: Parcel): DeviceMeta {
            // Fields are read in the exact order writeToParcel wrote them; the named arguments
            // only map each read to its field.
            return DeviceMeta(
                userId = parcel.readString(),
                deviceId = parcel.readString(),
                deviceToken = parcel.readString(),
                tokenType = parcel.readString(),
                deviceType = parcel.readString()!!,
                appType = parcel.readString()!!,
                advertisementId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceMeta?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel: user, device, token, token type, device type, app type,
     * advertisement id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(deviceId)
        out.writeString(deviceToken)
        out.writeString(tokenType)
        out.writeString(deviceType)
        out.writeString(appType)
        out.writeString(advertisementId)
    }
}
