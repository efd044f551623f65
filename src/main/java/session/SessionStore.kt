/*
 * The default methods only return the two abstract values, so implementers supply just versionName
 * and versionCode.
 */
package session

/**
 * The running app's version, as the installed package reports it.
 */
interface SessionStore {
    val versionName: String
    val versionCode: Int

    /** The version name the requests carry in X-App-Version. */
    fun getAppVersion(): String = versionName

    fun currentVersionCode(): Int = versionCode

    /**
     * Defaults to the installed code unless overridden.
     */
    val latestVersion: Int
        get() = versionCode
}
