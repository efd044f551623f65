/*
 * Wires the email-ticket view model and its contact repository into Koin.
 */
package com.alsabex.selfcare.v2.faq.di

import com.alsabex.selfcare.v2.faq.repo.ContactRepo
import com.alsabex.selfcare.v2.faq.viewmodel.SendEmailTicketViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sendEmailTicketModule = module {
    viewModel { SendEmailTicketViewModel(get()) }

    // factory builds a new ContactRepo on each injection, resolving each of its three arguments by
    // type.
    factory { ContactRepo(get(), get(), get()) }
}
