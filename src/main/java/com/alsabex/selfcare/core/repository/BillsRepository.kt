/*
 * Wraps BillsApi calls in Singles that work on the io scheduler and deliver on the main thread,
 * and turns the bills timeline into the ordered rows of the bills list. Several public names lead
 * to the same request: account summary, bill history and credit cap all read getAccountSummary.
 * payCreditCap chains the summary read and a payment into one Single.
 */
package com.alsabex.selfcare.core.repository

import accountitems.SuspensionItem
import app.bills.BillResendReponse
import app.bills.BillsAUServiceItem
import app.bills.BillsApi
import app.bills.BillsBannerItem
import app.bills.BillsEmailItem
import app.bills.BillsHistoryItem
import app.bills.BillsItem
import app.bills.BillsPayNowItem
import app.bills.BillsPaymentItem
import app.bills.BillsUsageLogsItem
import app.bills.CurrentFooterItem
import app.bills.CurrentHeaderItem
import app.bills.CurrentListItem
import app.bills.FirstBillItem
import app.bills.HeaderItem
import app.bills.InstantChargeItem
import app.bills.UpcomingBillItem
import billing.AccountSummary
import billing.CreditCapParams
import billing.payment.AutoDebitRequest
import billing.payment.AutoDebitResponse
import billing.payment.BillPaymentRequest
import billing.payment.BillPaymentResponse
import billing.payment.EmailResendRequest
import billitems.PendingBillItem
import com.alsabex.api.model.account.BillFileModel
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.api.model.common.Action
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Bills data: the timeline as rows of the bills list, the account summary (past invoices and
 * credit cap), payments, bill PDFs, bill emails, auto-debit and the carrier billing toggle. Every
 * call runs on the io scheduler and answers on the main thread.
 */
class BillsRepository(val billsApi: BillsApi) {

    /**
     * subscribeOn makes the request and any map before this call run on io; observeOn moves
     * results and errors, plus any operator added after it, to the main thread.
     */
    private fun <T> Single<T>.onMain(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * toItems runs before onMain, so the timeline is mapped on the io thread.
     */
    fun getBillsHistory(): Single<List<BillsItem>> =
        billsApi.getBillsTimeline().map { toItems(it) }.onMain()

    fun getAccountSummary(): Single<AccountSummary> = billsApi.getAccountSummary().onMain()

    fun getBillHistory(): Single<AccountSummary> = getAccountSummary()

    fun fetchCreditCap(): Single<AccountSummary> = getAccountSummary()

    /**
     * This map follows onMain, so picking billHistory runs on the main thread.
     */
    fun getBills(): Single<List<BillHistoryModel>> = getAccountSummary().map { it.billHistory }

    /** Pays the given invoices; the response code tells whether the backend took the payment. */
    fun payBills(invoiceIds: List<String>?): Single<BillPaymentResponse> =
        billsApi.payBills(BillPaymentRequest(false, System.currentTimeMillis(), invoiceIds)).onMain()

    /**
     * Pays the outstanding credit-cap amount. A response whose code is not 0 is a refused payment
     * and ends the Single with an error carrying the backend's title and message.
     */
    /** Pays the outstanding credit-cap amount; the response code tells whether it was taken. */
    fun payCreditCapBill(): Single<BillPaymentResponse> =
        billsApi.payBills(BillPaymentRequest(true, System.currentTimeMillis(), null)).onMain()

    /**
     * Reads the summary first, then pays with the credit-cap flag set; the amount returned is the
     * outstanding amount from the summary read before paying. The timestamp is taken when the
     * inner Single is built, after the summary arrives.
     */
    fun payCreditCap(): Single<CreditCapParams> =
        billsApi.getAccountSummary().flatMap { summary ->
            billsApi.payBills(BillPaymentRequest(true, System.currentTimeMillis(), null)).map { response ->
                if (response.code != 0) {
                    // A null code also lands here, since null != 0, and is reported as -1; code 0
                    // is the only success, e.g. code 5 fails with code 5 and the response's title
                    // and message.
                    throw GeneralServiceException(response.code ?: -1, response.title ?: "",
                        response.message ?: "", response.message ?: "")
                }
                // The second value is always null here.
                CreditCapParams(summary.creditCap?.outstandingAmount, null)
            }
        }.onMain()

    /**
     * A response without billing_file ends the Single with GeneralServiceException, its code
     * falling back to -1.
     */
    fun downloadPdf(billId: String): Single<BillFileModel> =
        billsApi.getBillPdf(billId).map { response ->
            val file = response.billing_file
                ?: throw GeneralServiceException(response.code ?: -1, "", response.message ?: "",
                    response.message ?: "")
            // A file without an id takes the requested billId.
            BillFileModel(file.id ?: billId, file.file_format, file.file)
        }.onMain()

    fun fetchBillEmail(request: EmailResendRequest): Single<BillResendReponse> =
        billsApi.emailBill(request).onMain()

    fun updateAutoDebit(enabled: Boolean): Single<AutoDebitResponse> =
        billsApi.updateAutoDebit(AutoDebitRequest(enabled)).onMain()

    fun toggleCarrierBilling(body: Any): Single<Action> = billsApi.toggleCarrierBilling(body).onMain()

    /**
     * Rows of the bills screen in the order they are shown; a section the timeline lacks gives no
     * row.
     */
    private fun toItems(timeline: BillsTimelineResponse): List<BillsItem> {
        // Rows are appended in display order; each absent section is skipped, so an empty timeline
        // gives an empty list.
        val items = mutableListOf<BillsItem>()
        // subTitle wins over title when both exist.
        timeline.suspension?.let { items.add(SuspensionItem(it.subTitle ?: it.title)) }
        timeline.banner?.let { items.add(BillsBannerItem(it)) }
        timeline.pendingBill?.let { items.add(PendingBillItem(it)) }
        timeline.outstandingBill?.let {
            // Outstanding and credit-cap bills use the same row type; the Boolean is false here
            // and true below to tell them apart, and a missing button title becomes the literal
            // "pay_now".
            items.add(BillsPayNowItem(it.action, it.title, it.message, it.bill, false, it.button?.title ?: "pay_now"))
        }
        timeline.creditCapBill?.let {
            items.add(BillsPayNowItem(it.action, it.title, it.message, it.bill, true, it.button?.title ?: "pay_now"))
        }
        timeline.firstBillInfographic?.let { items.add(FirstBillItem(it)) }
        timeline.currentBill?.let { current ->
            val amount = current.amount
            // The header needs the amount, so a current bill without one gets no header and,
            // further down, no footer.
            if (amount != null) {
                items.add(CurrentHeaderItem(current.header ?: "", amount))
            }
            // A bill without a total is skipped; return@forEach only ends that lambda call, like
            // continue.
            current.bills?.forEach { bill ->
                val total = bill.total ?: return@forEach
                // The item's date is the bill's time (epoch millis), which emailing the bill sends as its date.
                items.add(CurrentListItem(bill.title ?: "", bill.billId ?: "", bill.time ?: "",
                    bill.type ?: "", bill.subtitleSuffix ?: "", total))
            }
            val footer = current.footer
            // The footer's date is the first bill's time even when that bill was skipped for
            // lacking a total.
            if (footer != null && amount != null) {
                val options = footer.paymentOptions
                items.add(CurrentFooterItem(CurrentFooterItem.FooterDataHolder(
                    footer.description ?: "",
                    options?.credit?.title,
                    options?.addCredit?.title,
                    current.bills?.firstOrNull()?.time ?: "",
                    footer.invoiceId ?: "",
                    timeline.paymentMethod?.title ?: "",
                    footer.title ?: "",
                    amount,
                    footer.disclaimer ?: "",
                    options?.cvs?.title,
                    options?.cvs?.action
                )))
            }
        }
        timeline.upcomingBill?.let { items.add(UpcomingBillItem(it)) }
        timeline.instantCharges?.let { items.add(InstantChargeItem(it)) }
        timeline.paymentMethod?.let { items.add(BillsPaymentItem(it)) }
        timeline.email?.let { items.add(BillsEmailItem(it)) }
        timeline.auServicesStatus?.let { items.add(BillsAUServiceItem(it)) }
        timeline.usageLogs?.let { items.add(BillsUsageLogsItem(it)) }
        timeline.pastBills?.let { past ->
            val list = past.list
            // Past bills add rows only when the list is non-empty; the header row then comes first
            // if present, followed by one row holding the whole list.
            if (!list.isNullOrEmpty()) {
                past.header?.let { items.add(HeaderItem(it)) }
                items.add(BillsHistoryItem(list))
            }
        }
        return items
    }
}
