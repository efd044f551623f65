/*
 * Collects an email address for registration and hands it to the activity-shared
 * LoginFlowViewModel. The continue button's enabled state follows the validity flag that
 * EmailTextWatcher reports on each change. A click passes the field's current text to
 * onEmailEntered. All visible texts are looked up by localization key once the views are bound.
 */
package com.alsabex.selfcare.v2.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alsabex.localization.getString
import com.alsabex.selfcare.util.EmailTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R

class EmailSNSRegisterFragment : Fragment() {

    /**
     * Held as a Lazy, so the view model is resolved only when .value is first read in the click
     * handler.
     */
    @JvmField val viewModel: Lazy<LoginFlowViewModel> = sharedViewModel()

    private lateinit var emailLayout: TextInputLayout
    lateinit var emailInput: TextInputEditText
    private lateinit var continueButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_email_sns_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailLayout = view.findViewById(R.id.tlEmail)
        emailInput = view.findViewById(R.id.etEmail)
        continueButton = view.findViewById(R.id.bContinue)
        continueButton.text =  getString("continue_")
        // The validation rule belongs to EmailTextWatcher. This fragment only mirrors its boolean
        // result onto the button.
        emailInput.addTextChangedListener(EmailTextWatcher { isValid ->
            continueButton.isEnabled = isValid
        })
        continueButton.setOnClickListener {
            // Sends the text exactly as typed, without trimming, so surrounding spaces reach the
            // view model.
            viewModel.value.onEmailEntered(emailInput.text.toString())
        }

        // These texts are set after the listeners are attached. That order is harmless because the
        // listeners run only on user input.
        view.findViewById<TextView>(R.id.tVHello).text = getString("login_hello")
        view.findViewById<TextView>(R.id.tvWelcome).text = getString("login_welcome")
        view.findViewById<TextView>(R.id.tvEmailSNSText).text = getString("email_sns_register_text")
        emailLayout.hint = getString("email_sign_up_email")
        continueButton.text = getString("continue_")
    }
}
