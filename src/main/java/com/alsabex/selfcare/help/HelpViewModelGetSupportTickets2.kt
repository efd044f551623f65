/*
 * Handles loaded support tickets by hiding progress and then emitting the list to tickets, or a
 * no-tickets message key when the list is empty.
 */
package com.alsabex.selfcare.help

import android.view.View
import com.alsabex.api.model.account.ZendeskTicketModel

internal class HelpViewModelGetSupportTickets2(private val model: HelpViewModel) :
    Function1<List<ZendeskTicketModel>, Unit> {
    override fun invoke(tickets: List<ZendeskTicketModel>) {
        model.progressVisibility.postValue(View.GONE)
        // An empty list is reported as a message, so tickets never receives an empty list from
        // here.
        if (tickets.isEmpty()) {
            model.errorMessages.onNext("zendesk_ticket_no_support_tickets")
        } else {
            model.tickets.onNext(tickets)
        }
    }
}
