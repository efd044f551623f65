/*
 * Declares a Koin module that tells the dependency graph how to build each screen's ViewModel.
 * Each viewModel block is a factory lambda that Koin runs when that ViewModel is first requested
 * for a ViewModelStoreOwner. Each get() pulls one constructor argument from another Koin
 * definition, chosen by the parameter type the compiler infers at that position.
 * androidApplication() and androidContext() return the Android instance handed to Koin at startup,
 * so this module only works once Koin was started with a context. Two arguments come from outside
 * the graph: a remote config object for help and a preference-backed proxy for login flags.
 */
package com.alsabex.selfcare.core.di

import androidx.navigation.AppContextHolder
import com.alsabex.selfcare.dashboard.telco.viewmodel.DashBoardApiViewModel
import com.alsabex.selfcare.help.HelpViewModel
import com.alsabex.selfcare.socials.ReferralSheetViewModel
import com.alsabex.selfcare.ui.bills.BillsViewModel
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapViewModel
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.PayOutstandingBillViewModel
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel
import com.alsabex.selfcare.v2.dashboard.promocode.viewmodel.PromoRewardsViewModel
import com.alsabex.selfcare.v2.dashboard.reward.AddRewardViewModel
import com.alsabex.selfcare.v2.dashboard.reward.RewardFragment
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.ActiveRewardViewModel
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.RedeemedRewardViewModel
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.RewardDetailsViewModel
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel
import com.alsabex.selfcare.v2.login.LoginFlowViewModel
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel
import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.DashboardPagerViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltViewModel
import com.alsabex.selfcare.v2.settings.viewmodel.RoamingViewModel
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import com.alsabex.selfcare.v2.splash.viewmodel.SplashViewModel
import com.alsabex.selfcare.v2.tax.viewmodel.TaxCertificateViewModel
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel
import java.lang.reflect.Proxy
import app.numberselection.NumberSelectionViewModel
import result.ObjectResult
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.flags.LoginFlags
import preferences2.Category
import app.remoteconfig.RemoteConfigProxy as ConfigFactory
import app.remoteconfig.ZendeskChatConfig
import preferences.CategoryProxyHandler as PrefsInvocationHandler
import preferences.SharedPreferencesStore as PrefsStorage

public val vmModule: Module =
    module {
      viewModel {
        // Arguments resolve by type, not position, so two parameters of the same type receive the
        // same definition.
        BillsViewModel(get(), androidApplication(), get(), get())
      }
      viewModel {
        RoamingViewModel(get())
      }
      viewModel {
        ReferralSheetViewModel(get())
      }
      viewModel {
        ProfileViewModel(get(), get(), get(), get(), get(), get())
      }
      viewModel {
        SettingsViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get())
      }
      viewModel {
        // ConfigFactory.create is called every time this factory runs. It is not looked up in
        // Koin, so binding a ZendeskChatConfig in another module would not change what
        // HelpViewModel receives.
        HelpViewModel(get(), get(), androidApplication(), get(),
            ConfigFactory.create(ZendeskChatConfig::class.java))
      }
      viewModel {
        EmailVerificationViewModel(get(), get(), get())
      }
      viewModel {
        PayOutstandingBillViewModel(get())
      }
      viewModel {
        CreditCapViewModel(get())
      }
      viewModel {
        FaqViewModel(get(), get())
      }
      viewModel {
        DashBoardApiViewModel(get(), get(), get(), get(), get(), get(),
            get(), get())
      }
      viewModel {
        OnboardingViewModel(get())
      }
      viewModel {
        UsageLogsViewModel(get(), get())
      }
      viewModel {
        // The Context comes from the one registered with Koin, not from the screen that requests
        // the ViewModel.
        TaxCertificateViewModel(androidContext(), get())
      }
      viewModel {
        DashboardPagerViewModel(get(), get(), get(), get(), get(), get(),
            get(), get())
      }
      viewModel {
        // The seventh argument is built inline instead of by get(), so LoginFlags needs no Koin
        // binding of its own.
        LoginFlowViewModel(get(), get(), get(), get(), get(), get(),
            run {
              // LoginFlags is served by a proxy that reads from its @Category preference storage
              val category = LoginFlags::class.java.getAnnotation(Category::class.java)
              // A failed require throws IllegalArgumentException inside the factory. The error
              // therefore appears only when LoginFlowViewModel is first requested, not when the
              // module loads.
              require(LoginFlags::class.java.isInterface && category != null) {
                "Class ${LoginFlags::class.java} is not an interface or lacks @Category annotation"
              }
              // Every LoginFlags method call is routed to PrefsInvocationHandler, which is given
              // storage for the annotation's category and the name LoginFlags.
              // AppContextHolder.context must be set before this runs. The cast holds because the
              // proxy implements only that interface.
              Proxy.newProxyInstance(AppContextHolder.context.classLoader, arrayOf(LoginFlags::class.java),
                  PrefsInvocationHandler(PrefsStorage(AppContextHolder.context, category),
                      LoginFlags::class.java.simpleName)) as LoginFlags
            },
            get(), get(), get())
      }
      viewModel {
        PromoRewardsViewModel(get(), get(), get(), get())
      }
      viewModel {
        ActiveRewardViewModel(get(), get(), get())
      }
      viewModel {
        RedeemedRewardViewModel(get(), get(), get())
      }
      viewModel {
        // The named argument binds getRewardsListUseCase by name, so the dispatcher before it
        // keeps its default.
        RewardDetailsViewModel(get(), get(), getRewardsListUseCase = get())
      }
      viewModel {
        // Takes no dependencies, so this definition needs nothing else registered.
        RewardFragment.RewardResultViewModel()
      }
      viewModel {
        ObjectResult()
      }
      viewModel {
        AddRewardViewModel(get())
      }
      viewModel {
        NumberSelectionViewModel(get())
      }
      // The explicit type argument registers this under QuiltViewModel. Without it, the lambda's
      // type would key the definition to QuiltViewModelImpl, and requests for QuiltViewModel would
      // not find it.
      viewModel<QuiltViewModel> {
        QuiltViewModel.QuiltViewModelImpl(get())
      }
      viewModel {
        ProductBottomSheetViewModel(get(), get(), get(), get(), get())
      }
      viewModel {
        SplashViewModel(get(), get(), get(), get(), get(), get(), get())
      }
    }
