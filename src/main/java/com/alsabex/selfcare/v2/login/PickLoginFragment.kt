/*
 * Hosts the login entry flow in a single child container. On view creation it shows a
 * WebSignUpFragment, LoginSNSFragment or LoginSignupMVVMFragment, chosen from the arguments, the
 * feature flags and the stored credentials, then sends Init to the shared LoginFlowViewModel.
 * Effects from that view model drive the rest: OTP effects show the OTP dialog or a snackbar, a
 * dismissal routes by the user's active telco lines, and login success logs out and restarts. Back
 * handling pops child screens while more than one is stacked.
 */
package com.alsabex.selfcare.v2.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.navigation.AppContextHolder
import app.credentials.CredentialsPreferences
import app.credentials.MultiLinePreferences
import errors.ErrorHandler as ServiceExceptionMapper
import preferences2.Category
import app.util.putLoginExtras
import app.util.putSelectionExtras
import app.listeners5.OtpInputFragment
import login.LoginPreference
import app.support.ui.Activatable
import app.viewmodel.ActionViewModel
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.localization.getString
import com.alsabex.modules.login.api.model.user.TelcoStatus
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import com.alsabex.selfcare.v2.login.LoginFlowViewModel.Effect
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R
import preferences.CategoryProxyHandler
import preferences.FeatureFlags
import preferences.SharedPreferencesStore

internal class PickLoginFragment : MVVMBaseFragmentV2(), Activatable {

    override fun getScreenName(): String = "PickLoginFragment"

    override fun getLinkUrl(): String? = ""

    override fun getToolbarTitle(): String = ""

    override val layoutId = R.layout.fragment_simple_container

    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the hosting activity, and other
     * fragments of that activity that request it get the same instance.
     */
    private val loginViewModel: LoginFlowViewModel by sharedViewModel()

    private val lineConfig: LoginPreference by inject()
    private val userPreferences: UserPreferences by inject()
    val userSettings: MultiLinePreferences by inject()
    val featureSettings: CredentialsPreferences by inject()

    // Feature flags are read through a proxy backed by the preferences of the interface's category
    private val featureFlags: FeatureFlags = run {
        val category = FeatureFlags::class.java.getAnnotation(Category::class.java)
        // require throws IllegalArgumentException while the fragment is being constructed if
        // FeatureFlags is not an interface or lacks @Category. Proxy.newProxyInstance accepts only
        // interfaces.
        require(FeatureFlags::class.java.isInterface && category != null) {
            "Class ${FeatureFlags::class.java} is not an interface or lacks @Category annotation"
        }
        val classLoader = AppContextHolder.context.classLoader
        // The store is opened for the annotation's category, and every FeatureFlags method call on
        // the proxy is routed to CategoryProxyHandler with that store.
        val store = SharedPreferencesStore(AppContextHolder.context, category)
        Proxy.newProxyInstance(
            classLoader,
            arrayOf(FeatureFlags::class.java),
            CategoryProxyHandler(store, FeatureFlags::class.java.simpleName),
        ) as FeatureFlags
    }

    override fun getViewModel(): ActionViewModel<*, *> = loginViewModel

    override fun onViewCreated2(view: View, savedInstanceState: Bundle?) {
        vSwipeToRefresh.isEnabled = false
        setLoading(false)
        pendingLoading = true

        // && binds tighter than ||, so a true NAV_BUY_PLAN alone opens web sign-up. Otherwise the
        // purchase flag, a non-empty token and being logged out are all required. For example,
        // with no argument, the flag on, a token present and the user logged in, control falls
        // through to the login screens.
        if (arguments?.getBoolean("NAV_BUY_PLAN") == true
            || featureFlags.isLoggedUserPurchaseEnabled()
            && lineConfig.token.isNotEmpty() && !featureSettings.isLoggedIn()
        ) {
            // Forwards NAV_BUY_PLAN and any other extras to the web sign-up screen and keeps it on
            // the back stack.
            openWebSignUp(true, arguments)
        } else {
            if (featureFlags.isLoginEmail()) {
                childFragmentManager.commit {
                    replace(R.id.container, LoginSNSFragment().apply {
                        arguments = null
                    }, "EmailLogInFragmentCL")
                    // Each branch adds a back stack entry, which isActive counts before popping.
                    addToBackStack("EmailLogInFragmentCL")
                }
            } else {
                childFragmentManager.commit {
                    replace(R.id.container, LoginSignupMVVMFragment().apply {
                        arguments = Bundle()
                    }, "LoginSignupFragment")
                    addToBackStack("LoginSignupFragment")
                }
            }
        }

        // Init is sent in every branch, including web sign-up, after the child transaction has
        // been committed.
        loginViewModel.execute(false, LoginFlowViewModel.Action.Init)
    }

    /**
     * Records whether the latest non-Idle effect was an OTP effect, and toServiceException reads
     * it.
     */
    private var showCloseAction = false

    override fun toServiceException(throwable: Throwable): GeneralServiceException {
        // While an OTP step is active, mapped errors get metadata built from the localized close
        // string. Otherwise the mapped exception is returned unchanged.
        return if (showCloseAction) {
            ServiceExceptionMapper.toServiceException(throwable, requireContext()).apply {
                withMetadata { getString("close") }
            }
        } else {
            ServiceExceptionMapper.toServiceException(throwable, requireContext())
        }
    }

    override fun <T> onUiEvent(event: T) {
        // Idle leaves the flag as it is. Any other effect clears it before the when may set it
        // again, so only OtpSent and OtpResent leave it true.
        if (event != Effect.Idle) {
            showCloseAction = false
        }

        when (event) {
            is Effect.OtpSent -> {
                showCloseAction = true
                OtpInputFragment().apply {
                    arguments = null
                }.show(childFragmentManager, "OTPFragment")
            }
            is Effect.OtpResent -> {
                view?.let {
                    Snackbar.make(it, getString("lbl_new_otp_sent"), Snackbar.LENGTH_LONG)
                        .show()
                }
                showCloseAction = true
            }
            is Effect.Empty -> {
                // Opens web sign-up with auid_login set and keeps it on the back stack.
                openWebSignUp(true, Bundle().apply { putBoolean("auid_login", true) })
            }
            is Effect.Dismissed -> {
                (activity?.application as AmApplication).setupRegistration()
                // Keeps only lines whose status TelcoStatus.isActive accepts and saves them as
                // JSON under activated_telco_lines. The first line becomes the selected one. If
                // there are no lines, or none are active, web sign-up opens with no arguments and
                // no back stack entry.
                userSettings.getAllTelcoLines().let {
                    if (it.isNotEmpty()) {
                        val multilines = it.filter { telco -> TelcoStatus.isActive(telco.status) }
                        if (multilines.isNotEmpty()) {
                            userSettings.putString(
                                "activated_telco_lines",
                                Gson().toJson(multilines),
                                false,
                            )
                            val telco = multilines.first()
                            userSettings.saveSelectedTelco(telco)

                            // One active line, together with being logged in or having email login
                            // off, goes straight in. Two active lines, or one with email login on
                            // while logged out, opens line selection instead.
                            if (multilines.size == 1 && (
                                featureSettings.isLoggedIn()
                                    || !featureFlags.isLoginEmail()
                                )
                            ) {
                                requireActivity().apply {
                                    val intent = Intent()
                                    intent.putLoginExtras(requireActivity(), featureSettings.isLoggedIn())
                                    // this@PickLoginFragment calls the fragment's startActivity
                                    // inside the activity's apply block. setResult(RESULT_OK) is
                                    // then set only on this path before the activity finishes.
                                    this@PickLoginFragment.startActivity(intent)
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            } else {
                                requireActivity().apply {
                                    val intent = Intent()
                                    intent.putSelectionExtras(requireActivity())
                                    // The selection path finishes the activity without setting a
                                    // result.
                                    this@PickLoginFragment.startActivity(intent)
                                    finish()
                                }
                            }
                        } else {
                            openWebSignUp(cacheable = false, bundle = null)
                        }
                    } else {
                        openWebSignUp(cacheable = false, bundle = null)
                    }
                } ?: openWebSignUp(cacheable = false, bundle = null)
            }
            is Effect.OpenUrl -> {
                val url = event.url
                openUrl(url)
            }
            is Effect.LoginSuccess -> {
                // On login success the app logs out and restarts.
                userPreferences.logoutAndRestart(requireActivity(), true)
            }
        }
    }

    private fun openWebSignUp(cacheable: Boolean, bundle: Bundle?) {
        // Replaces whatever the container holds. Only when cacheable is true is the transaction
        // put on the back stack, so other opens add no entry for isActive to count or pop.
        childFragmentManager.commit {
            replace(R.id.container, WebSignUpFragment()
                .apply { arguments = bundle }, "WebSignUpFragment")
            if (cacheable) {
                addToBackStack("WebSignUpFragment")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bundle = data?.extras
        // Matches request codes against REQUEST_KEY.hashCode(). Both flags are checked on their
        // own, so a result carrying both adds the sign-in screen and then opens web sign-up.
        if (requestCode == EmailLogInFragmentCL.REQUEST_KEY.hashCode()) {
            if (bundle?.getBoolean("NAV_EMAIL_SIGN_UP") == true) {
                childFragmentManager.commit {
                    val args = Bundle().apply { putBoolean("IS_SIGN_IN", true) }
                    // add, rather than replace, stacks the sign-in screen with IS_SIGN_IN over the
                    // current child.
                    add(
                        R.id.container,
                        LoginSNSFragment().apply { arguments = args },
                        "EmailLogInFragment.SignIn"
                    )
                        .addToBackStack("EmailLogInFragment.SignIn")
                }
            }
            if (bundle?.getBoolean("NAV_BUY_PLAN") == true) {
                openWebSignUp(true, bundle)
            }
        } else {
            // Any other request code goes to the default handling.
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override val isActive: Boolean get() {
        // Pops only while more than one child entry exists and the fragment is resumed, so the
        // first child stays. Returns whether a pop happened: two entries pop and return true,
        // while one entry returns false.
        if (childFragmentManager.backStackEntryCount > 1 && isResumed) {
            return childFragmentManager.popBackStackImmediate()
        } else {
            return false
        }
    }
}
