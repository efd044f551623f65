/*
 * fetchFcmToken may return null when no token can be fetched, while deviceId's type makes it never
 * null.
 */
package login

/**
 * The device's identity as the sign-in flow and the request headers send it: the installation
 * id, and the push token when one can be fetched.
 */
interface DeviceInfoProvider {
    fun deviceId(): String

    fun fetchFcmToken(): String?
}
