/*
 * Shows one scrolling page that lists third-party libraries grouped under their licenses. The
 * fixed `licenses` list pairs each `License` with its libraries. `onCreateView` asks each entry
 * for its text and joins the pieces into one HTML string. That string is parsed once and put into
 * a `TextView` whose links respond to taps. The toolbar title comes from a localized string, while
 * the screen name and link label are fixed strings.
 */
package com.alsabex.selfcare.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.licenses.Library
import app.licenses.SoftwareLicense
import app.ui.HtmlText
import com.alsabex.localization.getString
import com.alsabex.selfcare.licenses.License
import pk.com.onic.R

class AboutSoftwareLicenseFragment : BaseFragment() {

    /**
     * The order of this list is the order the sections appear on screen. A library under an
     * existing license goes into that license's `Library` list, and a new license needs its own
     * `SoftwareLicense` entry.
     */
    private val licenses = listOf(
            ///region Apache v2
            SoftwareLicense(
                    License.APACHE_LICENSE_V2_0,
                    listOf(
                            Library("Glide", "https://github.com/bumptech/glide"),
                            Library("OkHttp", "https://github.com/square/okhttp"),
                            Library("Gson", "https://github.com/google/gson"),
                            Library("Retrofit", "https://github.com/square/retrofit"),
                            Library("Koin", "https://github.com/InsertKoinIO/koin"),
                            Library("Timber", "https://github.com/JakeWharton/timber"),
                            Library("Android PdfViewer", "https://github.com/barteksc/AndroidPdfViewer"),
                            Library("RxJava", "https://github.com/ReactiveX/RxJava"),
                            Library("ZXing Android Embedded", "https://github.com/journeyapps/zxing-android-embedded")
                    )
            ),
            ///endregion
            ///region MIT: Mockito
            SoftwareLicense(
                    License.MIT_LICENSE_MOCKITO,
                    listOf(
                            Library("Mockito", "https://github.com/mockito/mockito")
                    )
            ),
            ///endregion
            ///region MIT: Android Youtube Player
            SoftwareLicense(
                    License.MIT_LICENSE_YOUTUBE_PLAYER,
                    listOf(
                            Library("Android Youtube Player", "https://github.com/PierfrancescoSoffritti/android-youtube-player")
                    )
            ),
            ///endregion
            ///region BSD: Shimmer
            SoftwareLicense(
                    License.BSD_LICENSE_SHIMMER,
                    listOf(
                            Library("Shimmer", "https://github.com/facebook/shimmer-android")
                    )
            )
            ///endregion
    )

    override fun getToolbarTitle() = getString("screen_about_software_licenses")

    override fun getScreenName() = "AboutSoftwareLicenseFragment"

    /**
     * This returns a readable label rather than an address, and the same kind of label is used
     * across these fragments.
     */
    override fun getLinkUrl() = "About - Software License"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_about_softwarelicense, container, false)

        val allText = StringBuilder()

        for (license in licenses) {
            // `run` only executes while the fragment has a context, so an entry is skipped rather
            // than crashing if the context is null; with no context the screen would be blank.
            context?.run {
                // library links followed by the license text read from raw resources
                allText.append(license.getText(this))
                // The blank-line separator keeps the end of one license from running into the next
                // entry's text.
                allText.append("\n\n")
            }
        }

        val textView = view.findViewById<TextView>(R.id.fragment_about_softwarelicense_text)
        textView.isClickable = true
        // Without `LinkMovementMethod`, the links parsed from the HTML would be drawn but would
        // not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // The whole string is parsed in one call, so every entry must be appended before this
        // line.
        textView.text = HtmlText.fromHtml(allText.toString())

        return view
    }
}
