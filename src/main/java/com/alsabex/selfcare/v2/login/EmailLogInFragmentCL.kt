/*
 * Shows an email entry screen for the login flow. A boolean argument, read once, picks between two
 * behaviours. onCreateView inflates the layout. onViewCreated then binds the views, fills their
 * texts by localization key and wires the listeners, so every lateinit field is set before any
 * listener can run. Typing enables the continue button and hides the disclaimer. Continue either
 * switches the texts to a verify-email state in place (flag true) or forwards to the
 * LoginFlowViewModel and shows the disclaimer. The view model is obtained with sharedViewModel, so
 * other fragments in the same activity get the same instance.
 */
package com.alsabex.selfcare.v2.login

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.ui.widget.ServerOption
import app.prefs.GlobalConfig
import com.google.android.material.textfield.TextInputEditText
import dependency.ServiceDependency
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R

open class EmailLogInFragmentCL: Fragment() {
    companion object {
        const val REQUEST_KEY = "EmailLogInFragmentCL.REQUEST_KEY"
    }
    /**
     * Activity-scoped through Koin's sharedViewModel, so continue clicks reach the same flow state
     * that sibling fragments observe.
     */
    val viewModel : LoginFlowViewModel by sharedViewModel()
    private val userPreferences: UserPreferences by inject()
    private val serviceDependency: ServiceDependency by inject()

    private lateinit var welcomeText: TextView
    private lateinit var socialText: TextView
    private lateinit var noAccountText: TextView
    private lateinit var closeIcon: ImageView
    lateinit var emailInput: TextInputEditText
    private lateinit var continueBtn: TextView
    private lateinit var signUpText: TextView

    /**
     * Nullable and set only in onViewCreated, so every access uses a safe call and does nothing
     * before the view exists.
     */
    @JvmField var disclaimer : TextView? = null
    @JvmField val globalConfig: Lazy<GlobalConfig> = inject()
    /**
     * Resolved on first access and then fixed for this fragment. If there is no arguments bundle
     * or no "IS_SIGN_IN" entry, it is false and the view model path is used.
     */
    private val isSignUp by lazy { arguments?.getBoolean("IS_SIGN_IN")?: false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_email_log_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        welcomeText = view.findViewById(R.id.tvWelcome)
        socialText = view.findViewById(R.id.tvSocialText)
        noAccountText = view.findViewById(R.id.tvNoAccount)
        closeIcon = view.findViewById(R.id.ivCross)
        emailInput = view.findViewById(R.id.etEmail)
        continueBtn = view.findViewById(R.id.bContinue)
        signUpText = view.findViewById(R.id.tvSignUp)
        val serverOptionsView: ServerOption = view.findViewById(R.id.sovOptions)
        disclaimer = view.findViewById(R.id.tvDisclaimer)

        continueBtn.text = getString("continue_")
        signUpText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        noAccountText.text = getString("dont_have_account")
        emailInput.hint = getString("enter_email_hint")
        // When the flag is true, the disclaimer starts invisible. Otherwise it keeps the
        // visibility from the layout.
        if (isSignUp) {
            welcomeText.text = getString("welcome_back_enter_details")
            socialText.text = getString("login_to_your_account")
            signUpText.text = getString("sign_up")
            disclaimer?.visibility = View.INVISIBLE
        } else {
            welcomeText.text = getString("welcome_back_enter_details")
            socialText.text = getString("login_to_your_account")
            signUpText.text = getString("sign_up")
        }
        emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text enables the button, with no format check. For example, typing
                // "a" enables it and deleting back to "" disables it.
                continueBtn.isEnabled = s.isNullOrEmpty().not()
                // Every edit hides a disclaimer that an earlier continue click made visible.
                disclaimer?.visibility = View.INVISIBLE

            }

        })
        closeIcon.setOnClickListener {
            // Finishes the whole host activity rather than only removing this fragment.
            activity?.finish()
        }
        continueBtn.setOnClickListener {
            // With the flag set, no view model call is made. Only the texts and the disclaimer
            // change.
            if (isSignUp) {
                welcomeText.text = getString("welcome_verify_email")
                socialText.text = getString("verify_text")
                signUpText.text = getString("didnt_received_code_textbutton")
                disclaimer?.visibility = View.VISIBLE
            } else {
                viewModel.onClickContinue()
                disclaimer?.visibility = View.VISIBLE
            }
        }

        signUpText.setOnClickListener {
            if (isSignUp) {
            } else {
                // On the non-flag path, the sign-up text triggers the same view model action as
                // the continue button.
                viewModel.onClickContinue()
            }
        }


    }
}
