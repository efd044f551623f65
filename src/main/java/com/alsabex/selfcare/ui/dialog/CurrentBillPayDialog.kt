/*
 * Activity shown as a popup that fills its header, subtitle and body from intent extras. When the
 * extras carry bill ids and a positive amount, the submit button sends those bills to the
 * repository for payment. The payment request runs on the IO scheduler while a progress bar shows
 * and the button is disabled. The activity then finishes with a result code, plus extras
 * describing any failure, for the activity that launched it. The request is kept in a composite
 * disposable that onDestroy disposes.
 */
package com.alsabex.selfcare.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners3.MultiActionClickListener
import app.quilt.tiles.ClickDispatcher
import com.alsabex.localization.getString
import com.alsabex.selfcare.core.repository.BillsRepository
import com.alsabex.selfcare.util.subscribeWithRetry
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.TraceMachine
import errors.ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import money.Money
import org.koin.android.ext.android.inject
import pk.com.onic.R
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * Pop up dialog that asks to pay the current bills
 * */
class CurrentBillPayDialog : AppCompatActivity() {

     /**
      * Resolved lazily through Koin, so the repository is first looked up when a payment starts.
      */
     val billsRepository: BillsRepository by inject()
     val disposables = CompositeDisposable()
     /**
      * Set in onCreate before any click can start a payment; used only as fallbacks when a failed
      * response has no title or message of its own.
      */
     lateinit var genericErrorMessage: String
     lateinit var genericErrorTitle: String
    /**
     * Assigned in onCreate and read by callApiForPayment, so a payment must not start before
     * onCreate has run.
     */
    lateinit var submitButton: TextView
    lateinit var progressBar: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing opened here is closed by TraceMachine.exitMethod at the end of onCreate.
        TraceMachine.startTracing("CurrentBillPayDialog");TraceMachine.enterMethod(null,"CurrentBillPayDialog#onCreate",null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_current_bill_pay_popup)
        genericErrorMessage = getString("dialog_error_message_unknown")
        genericErrorTitle  = getString("dialog_error_title")

        val close = findViewById<TextView>(R.id.close)
        submitButton = findViewById<TextView>(R.id.btn_done)
        progressBar = findViewById<ProgressBar>(R.id.progress)
        val title = findViewById<TextView>(R.id.header)
        val subTitle = findViewById<TextView>(R.id.subtitle_text)
        val bottomText = findViewById<TextView>(R.id.bottom_text)
        val bodyText = findViewById<TextView>(R.id.body_text)

        val intent = this.intent
        // Stays null when the intent has no extras; the submit button then gets no pay listener.
        var billId: ArrayList<String>? = null
        val bundle = intent.extras
        var amount : Money? = null
        if (bundle != null) {
            billId = bundle.getStringArrayList("bill_Id");
            val emblemURL = bundle.getString("bill_Id");
           amount = bundle.getParcelable<Money>("bill_amount")
            title.text = bundle.getString("popup_title")
            subTitle.text = bundle.getString("popup_subtitle")
            // The cardId extra fills the placeholder of the localized body template.
            val bodyTextVal = String.format(
                    getString("current_bill_pay_dialog_body"),
                    bundle.getString("cardId")
            )
            bodyText.text = bodyTextVal

        }


        close.setOnClickListener(MultiActionClickListener(this, 2));
        // A missing amount counts as zero; for example, no "bill_amount" extra leaves the submit
        // button without a click listener.
        val amountValue =  amount?.amount ?: BigDecimal.ZERO
        // Both checks must pass: ids ["a"] with amount 0 leave the button inert, while the same
        // ids with 10.00 enable payment.
        if(!billId.isNullOrEmpty() && amountValue > BigDecimal.ZERO) {
            submitButton.setOnClickListener { callApiForPayment(billId) }
        }

        bottomText.setOnClickListener(ClickDispatcher(this, 3));
        TraceMachine.exitMethod()
    }

    fun callApiForPayment(billId: List<String>?) {
        // Dimming and disabling the button stops a second tap from sending another payment while
        // one is in flight.
        progressBar.visibility = View.VISIBLE
        submitButton.alpha = 0.5f
        submitButton.isEnabled = false

        // Result 1906 reports a successful payment, 1907 a failed one
       val disposable =
                billsRepository.payBills(billId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWithRetry ({
                            // Only a code of exactly 0 counts as success; a null code or any other
                            // value takes the failure branch.
                            if (it.code != null && it.code == 0) {
                                runOnUiThread { setResult(1906, null); finish() }
                            } else {
                                // The backend's error title and message go back to the bills
                                // screen, falling back to the generic title and message.
                                val pair = Pair(it.error?.title ?: it.title ?: genericErrorTitle,
                                    it.error?.message ?: it.message ?: genericErrorMessage)
                                runOnUiThread { setResult(1907, Intent().putExtra("result_failure_title", pair.first)
                                    .putExtra("result_failure_message", pair.second)); finish() }
                            }
                        }, onError =  {
                           setResult(1907, Intent().putExtra("result_throwable", ErrorHandler.toServiceException(it, this)))
                           finish()
                        })
    // Holding the request here lets onDestroy cancel it if the dialog closes before the response
    // arrives.
    disposables.add(disposable)
    }



    override fun onDestroy() {
        if(disposables.size() > 0){
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with activityStopped in onStop, so the monitor counts this dialog as started while
        // it is visible.
        ApplicationStateMonitor.getInstance().activityStarted();
    }
    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    companion object {
        const val ZERO_CODE = 0

        /** The submit button's click: pays the bills whose ids the holder carries. */
        @JvmStatic
        fun onPayClick(dialog: CurrentBillPayDialog, billId: Ref.ObjectRef<*>, view: View) {
            // The holder's element is cast to a list of ids; an element of another type throws
            // ClassCastException here.
            dialog.callApiForPayment(billId.element as List<String>?)
        }
    }
}
