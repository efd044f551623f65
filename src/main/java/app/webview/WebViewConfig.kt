/*
 * Carries web view options across a parcel. writeToParcel and createFromParcel walk the thirteen
 * fields in the same fixed order, so any added or moved field must change both sides together.
 */
package app.webview

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.fbrc.data.XAuthCookieData

/**
 * Parcelable configuration for opening a url in a web view: [origUrl] with its [origTitle], the optional
 * [basicAuthParam] and the flags that control how the page is loaded and shown.
 */
data class WebViewConfig(
    val origUrl: String?,
    val origTitle: String?,
    val exitUrl: String?,
    val basicAuthParam: BasicAuthParam?,
    val shouldInstrumentUrls: Boolean,
    val isPullToRefreshEnabled: Boolean,
    val xAuthRequired: Boolean,
    val xAuthCookieRequired: Boolean,
    val xAuthCookieData: XAuthCookieData?,
    val shouldShowToolBar: Boolean,
    val isSinRequired: Boolean,
    val closeWebView: Boolean,
    val rewardsId: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(origUrl)
        dest.writeString(origTitle)
        dest.writeString(exitUrl)
        // A 0/1 marker precedes the optional auth pair, so the reader knows whether to read two
        // strings or none. For example, a null value writes just 0.
        if (basicAuthParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            basicAuthParam.writeToParcel(dest, flags)
        }
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (shouldInstrumentUrls) 1 else 0)
        dest.writeInt(if (isPullToRefreshEnabled) 1 else 0)
        dest.writeInt(if (xAuthRequired) 1 else 0)
        dest.writeInt(if (xAuthCookieRequired) 1 else 0)
        // The cookie data may be null; writeParcelable records its class name, which
        // readParcelable resolves with this class's loader.
        dest.writeParcelable(xAuthCookieData, flags)
        dest.writeInt(if (shouldShowToolBar) 1 else 0)
        dest.writeInt(if (isSinRequired) 1 else 0)
        dest.writeInt(if (closeWebView) 1 else 0)
        dest.writeString(rewardsId)
    }

    companion object CREATOR : Parcelable.Creator<WebViewConfig> {
        override fun createFromParcel(source: Parcel): WebViewConfig {
            return WebViewConfig(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else BasicAuthParam.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readParcelable(WebViewConfig::class.java.classLoader),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
            )
        }

        override fun newArray(size: Int): Array<WebViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
