package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alsabex.localization.getString
import app.credentials.CredentialsPreferences
import app.navigation.FragmentFactory
import org.koin.android.ext.android.inject
import pk.com.onic.R
import java.time.LocalDateTime

class AboutFragment : BaseFragment() {

    lateinit var tvVersion: TextView
    lateinit var thirdPartySoftwareText: TextView
    lateinit var termsConditionsText: TextView
    lateinit var privacyPolicyText: TextView
    lateinit var websiteText: TextView

    /**
     * Resolved lazily through Koin the first time getLinkUrl reads it.
     */
    val credentials: CredentialsPreferences by inject()

    /**
     * Stays null when the host activity does not implement FragmentFactory, and then taps on the
     * third-party text do nothing.
     */
    var fragmentFactory: FragmentFactory? = null

    override fun getLinkUrl(): String {
        // The returned label depends on whether the stored credentials report non-Circles.
        return if (credentials.isNonCircles()) "Non Circles - About" else "About"
    }

    override fun getToolbarTitle(): String {
        return getString("screen_about")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the factory null instead of throwing when the host does not
        // implement FragmentFactory.
        fragmentFactory = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_about, container, false)

        tvVersion = view.findViewById(R.id.version_text)
        thirdPartySoftwareText = view.findViewById(R.id.third_party_software_text)
        termsConditionsText = view.findViewById(R.id.terms_condition_text)
        privacyPolicyText = view.findViewById(R.id.privacy_policy_text)
        websiteText = view.findViewById(R.id.website_text)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The version string is a fixed literal passed into the localized format resource.
        tvVersion.text = getString(R.string.fmt_version_info, "1.36.3_ONIC")
        // LinkMovementMethod makes the anchors in the HTML set below tappable.
        termsConditionsText.movementMethod = LinkMovementMethod.getInstance()
        privacyPolicyText.movementMethod = LinkMovementMethod.getInstance()

        thirdPartySoftwareText.setOnClickListener {
            // Passes INDEX (0) and true to the host factory.
            fragmentFactory?.newFragment(INDEX, true)
        }

        val copyRightText = String.format(
            getString("copyright"), LocalDateTime.now().year.toString()
        )
        websiteText.text = copyRightText

        view.findViewById<TextView>(R.id.third_party_software_text).text =
            getString("third_party_software")

        // Html.fromHtml with flags needs API 24, so on older devices these two views keep the text
        // from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.findViewById<TextView>(R.id.terms_condition_text).text = Html.fromHtml(
                getString("terms_and_condition"), Html.FROM_HTML_MODE_LEGACY
            )
            view.findViewById<TextView>(R.id.privacy_policy_text).text = Html.fromHtml(
                getString("privacy_policy"), Html.FROM_HTML_MODE_LEGACY
            )
        }
    }

    override fun getScreenName(): String {
        return "AboutFrag"
    }

    companion object {
        const val INDEX = 0
    }
}
