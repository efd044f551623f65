/*
 * Runs the sign-in/sign-up entry screen, where the user gives a phone number or an email address
 * and Continue passes it to the shared LoginFlowViewModel for an account check. onCreate builds
 * the dialling prefix and a sample number from libphonenumber's example mobile number and gives
 * them to the view model. onViewCreated binds the views, creates both text watchers and sets phone
 * input through setInputMode. Remote config decides whether the activate-SIM block and the footer
 * are shown. A cached number from CredentialsPreferences is then put back into the field.
 */
package com.alsabex.selfcare.v2.login

import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.credentials.CredentialsPreferences
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.widget.ServerOption
import com.alsabex.selfcare.util.EmailTextWatcher
import com.alsabex.selfcare.v2.widgets.PrefixedEditText
import com.google.i18n.phonenumbers.PhoneNumberUtil
import format.HtmlFormatter
import app.ui.PhoneNumberTextWatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R
import app.remoteconfig.LoginConfig as LoginRemoteConfig
import app.remoteconfig.RemoteConfigProxy
import textlinks.TextLinkUtils
import tracking.TrackingCallbacks as AnalyticsTracker

class LoginSignupMVVMFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other screens of the login flow
     * see the same countryCode, iddPrefix and account checks.
     */
    val viewModel: LoginFlowViewModel by sharedViewModel()

    private val cacheManager: CredentialsPreferences by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    /**
     * Created on first access; onViewCreated reads the activate-SIM flag and the footer flag from
     * it.
     */
    private val remoteConfig: LoginRemoteConfig by lazy { RemoteConfigProxy.create(LoginRemoteConfig::class.java) }

    /** The sign-in remote config (the activate-SIM link reads it). */
    fun getLoginConfig(): LoginRemoteConfig = remoteConfig


    private lateinit var bClose: ImageView
    private lateinit var bSkip: Button
    private lateinit var tvMessage: TextView
    lateinit var etNumber: PrefixedEditText
    private lateinit var btnContinue: Button

    private lateinit var orLabel: TextView
    private lateinit var orStartDivider: View
    private lateinit var orEndDivider: View
    private lateinit var ickSimInfo: TextView
    private lateinit var btnActivateSim: TextView
    private lateinit var tvFooter: TextView

    private lateinit var phoneTextWatcher: TextWatcher
    private lateinit var emailTextWatcher: EmailTextWatcher
    /**
     * Dialling prefix with its trailing space, shown as the field prefix and put before the typed
     * digits when Continue is pressed.
     */
    private lateinit var _iddPrefix: String
    private lateinit var _sampleNumber: String


    /**
     * True means phone input and false means email input; only setInputMode(true) flips it.
     */
    private var phoneMode = true


    companion object {
        const val DEFAULT_STATE =0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val regionCode = "PK"
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // Example mobile number for the region; its international form gives both the prefix and
        // the hint text.
        val exampleNumber = phoneNumberUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
        if (regionCode == "ID") {
            exampleNumber.setNationalNumber(888888888L)
        }

        // Without a formattable example number only the country calling code is shown
        val (number, formattedNumber) = try {
            Pair(exampleNumber, phoneNumberUtil.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL))
        } catch (e: NullPointerException) {
            // This fallback always ends in a space, so the split below gives a prefix such as "+12
            // " and an empty sample number.
            Pair(exampleNumber, "+" + phoneNumberUtil.getCountryCodeForRegion(regionCode) + " ")
        }

        // The part up to and including the first space is the prefix, the rest the sample number
        val prefixEnd = formattedNumber.indexOf(" ") + 1
        _iddPrefix = formattedNumber.substring(0, prefixEnd)
        _sampleNumber = formattedNumber.substring(prefixEnd, formattedNumber.length)

        // countryCode is sent as plain digits, while iddPrefix keeps the "+" and the trailing
        // space.
        viewModel.countryCode = number.countryCode.toString()
        viewModel.iddPrefix = _iddPrefix
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_login_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bClose = view.findViewById(R.id.bClose)
        bSkip = view.findViewById(R.id.bSkip)
        tvMessage = view.findViewById(R.id.tvMessage)
        etNumber = view.findViewById(R.id.etNumber)
        val optionsSwitch: ServerOption = view.findViewById(R.id.sovOptions)
        btnContinue = view.findViewById(R.id.btnContinue)
        val welcomeText: TextView = view.findViewById(R.id.tvWelcome)

        orLabel = view.findViewById(R.id.orLabel)
        orStartDivider = view.findViewById(R.id.orStartDivider)
        orEndDivider = view.findViewById(R.id.orEndDivider)
        ickSimInfo = view.findViewById(R.id.ickSimInfo)
        btnActivateSim = view.findViewById(R.id.btnActivateSim)
        tvFooter = view.findViewById(R.id.tvFooter)

        orLabel.text = getString("or")

        // Both watchers share this callback, so whichever one is attached turns Continue on or off
        // as the input becomes valid or invalid.
        val continueEnabler: (Boolean) -> Unit = { enabled ->
            btnContinue.setEnabled(enabled)
        }
        phoneTextWatcher = PhoneNumberTextWatcher(continueEnabler, "PK")

        val phoneRegex = Patterns.PHONE.toRegex()
        emailTextWatcher = EmailTextWatcher(phoneRegex, continueEnabler)

        bClose.visibility = View.GONE
        bSkip.visibility = View.GONE

        // In phone mode the prefix is joined to the typed text, so "+12 " and "345678" become "+12
        // 345678". In email mode the text is sent as typed.
        btnContinue.setOnClickListener {
            if(!phoneMode)
            {
                viewModel.checkAccountEmail(etNumber.text.toString())
            } else {
                viewModel.checkAccountPhoneNumber(_iddPrefix + etNumber.text.toString())
            }
        }

        ClevertapUtils.trackEvent(R.string.ct_events_discover_more_click)

        // Passing false keeps phoneMode at its initial true, so the screen opens in phone mode.
        // This must run after the views and both watchers are assigned, because setInputMode uses
        // those lateinit fields.
        setInputMode(false)

        if (remoteConfig.activateSimFlowV2?.enabled == true) {
            orLabel.visibility = View.VISIBLE
            orStartDivider.visibility = View.VISIBLE
            orEndDivider.visibility = View.VISIBLE
            ickSimInfo.visibility = View.VISIBLE
            btnActivateSim.visibility = View.VISIBLE
            btnActivateSim.setOnClickListener{
                app.listeners3.ActionClickListener(this, 7).onClick(it)
            }
        } else {
            orLabel.visibility = View.GONE
            orStartDivider.visibility = View.GONE
            orEndDivider.visibility = View.GONE
            ickSimInfo.visibility = View.GONE
            btnActivateSim.visibility = View.GONE
        }

        // The click listener is attached either way, but it only matters when the footer is
        // visible.
        tvFooter.visibility = if (remoteConfig.isFooterEnabled) View.VISIBLE else View.GONE
        tvFooter.setOnClickListener{
            viewModel.onFooterClicked()
        }

        // This has to come after setInputMode, because that method clears the field and turns
        // Continue off. A missing or empty entry leaves the field empty and Continue disabled.
        val cachedNumber = cacheManager.preferences.getString("login_cached_number","")
        if(cachedNumber!=null && cachedNumber.isNotEmpty())
        {
            etNumber.setText(cachedNumber)
            // Continue is turned on directly for a restored number, whatever the phone watcher
            // decided about the text.
            btnContinue.setEnabled(true)
        }

        analyticsTracker.onPageLoaded("LoginSignupFragment")
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Sets the field for the current mode: hint, prefix, input type, one attached watcher, welcome
     * message and footer text. With switchMode true it first toggles between phone and email.
     */
    fun setInputMode(switchMode : Boolean) {

        if(switchMode)
            phoneMode = !phoneMode

        if(phoneMode)
        {

            etNumber.setHint(_sampleNumber)
            etNumber.setPrefix(_iddPrefix)
            // The other mode's watcher is removed before this one is added, so only one validator
            // drives Continue.
            etNumber.removeTextChangedListener(emailTextWatcher)
            etNumber.setInputType(InputType.TYPE_CLASS_PHONE)
            etNumber.addTextChangedListener(phoneTextWatcher)

            tvMessage.text = HtmlFormatter.fromHtml(getString("lbl_welcome_msg_phone_updated"))
            // The footer text is set here in both modes even when remote config hides the footer.
            TextLinkUtils.setLinkedText(tvFooter, HtmlFormatter.fromHtml(getString("lbl_registration_footer_phone")))

        }
        else {

            etNumber.setHint(getString("lbl_sample_email"))
            etNumber.setPrefix(null)
            etNumber.removeTextChangedListener(phoneTextWatcher)
            etNumber.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            etNumber.addTextChangedListener(emailTextWatcher)

            tvMessage.text = HtmlFormatter.fromHtml(getString("lbl_welcome_msg_email"))
            TextLinkUtils.setLinkedText(tvFooter, HtmlFormatter.fromHtml(getString("lbl_registration_footer_email")))
        }

        // Clearing the text fires the watcher that was just attached. Continue is then forced off,
        // so each mode starts empty and disabled.
        etNumber.setText("")
        btnContinue.setEnabled(false)

    }

}
