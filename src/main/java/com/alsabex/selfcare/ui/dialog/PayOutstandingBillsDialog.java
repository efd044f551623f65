/*
 * An activity-hosted dialog that lists the user's outstanding bills and lets each one be paid
 * separately. onCreate sets up the list with an empty adapter and starts loading bill history,
 * filtered to outstanding bills; BillsLoadObserver puts the result into both bills and the
 * adapter. A pay-button tap goes through BillItemClickListener, which blocks list touches and
 * sends the payment. PayNowObserver then unblocks the list, rebinds it and, on success, flags the
 * bill and sets paymentMade. On close, paymentMade decides whether RESULT_OK or RESULT_CANCELED
 * goes back to the caller.
 */
package com.alsabex.selfcare.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import cb.DialogCallback;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.core.repository.BillsRepository;
import com.alsabex.selfcare.data.local.user.UserPreferences;


import app.listeners3.OutstandingBillFilter;

import app.ui.DialogFactory;
import app.ui.PriceFormatter;

import com.alsabex.selfcare.ui.bills.BillsViewModelDoOutstandingPayment1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;


import pk.com.onic.R;

import app.dialog4.PromoDialogActivity;

import retrofit2.HttpException;

public class PayOutstandingBillsDialog extends PromoDialogActivity implements DialogCallback
{
    public static final int ZERO;
    /**
     * Null until the load finishes; PayNowObserver searches it for the selected bill.
     */
    public List<BillHistoryModel> bills;
    /**
     * Cleared on stop and disposed on destroy.
     */
    public io.reactivex.disposables.CompositeDisposable loadDisposables;
    public Handler handler;
    public View progressView;
    public BillsAdapter adapter;
    public kotlin.Lazy<BillsRepository> billsRepository;
    /**
     * Holds in-flight payment subscriptions, which PayNowObserver.onSubscribe adds.
     */
    public io.reactivex.disposables.CompositeDisposable paymentDisposables;
    public RecyclerView recyclerView;
    public TextView messageLabel;
    /**
     * Set by PayNowObserver on a code 0 response and read in onDialogClosed.
     */
    public boolean paymentMade = false;
    /**
     * Id of the bill whose payment is in flight; set by BillItemClickListener and matched by
     * PayNowObserver.
     */
    public String selectedBillId = "";
    // Swallows all touches on the list while a payment request is running
    public RecyclerView.OnItemTouchListener touchBlocker = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent motionEvent) {
            // Returning true makes RecyclerView route each gesture here, so its child rows receive
            // none.
            return true;
        }
    };

    static {
        ZERO = 0;
    }

    public PayOutstandingBillsDialog() {
        // The repository is injected lazily through Koin and resolved with getValue() on first
        // use.
        this.billsRepository = org.koin.java.KoinJavaComponent.inject(BillsRepository.class);
        this.paymentDisposables = new io.reactivex.disposables.CompositeDisposable();
        this.loadDisposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Shows a message dialog for a failed request, defaulting to the localized "error" title and
     * the unknown-error message. It reads an HTTP error body as JSON, steps into a nested "error"
     * object when there is one, and takes its title and message. Any exception along the way, such
     * as a throwable that is not an HttpException, a missing body or unparsable JSON, falls to the
     * catch, which shows the defaults.
     */
    public static void showError(final PayOutstandingBillsDialog payOutstandingBillsDialog, final Throwable t) {
        Objects.requireNonNull(payOutstandingBillsDialog);
        String string = LocalizationSdkKt.getString("error");
        String string2 = LocalizationSdkKt.getString("dialog_error_message_unknown");
        try {
            JSONObject jsonObject = new JSONObject(((HttpException)t).response().errorBody().string());
            // Several fields are read and discarded; only title and message reach the dialog.
            jsonObject.optInt("code");
            if (jsonObject.has("error")) {
                jsonObject = jsonObject.optJSONObject("error");
            }
            jsonObject.optLong("monkey");
            final String optString = jsonObject.optString("title");
            final String optString2 = jsonObject.optString("message");
            jsonObject.optString("details");
            jsonObject.optString("img");
            jsonObject.optLong("block_until");
            final JSONObject optJSONObject2 = jsonObject.optJSONObject("data");
            if (optJSONObject2 != null) {
                optJSONObject2.optString("inputType");
                optJSONObject2.optString("tempNumber");
                optJSONObject2.optBoolean("active");
            }
            if (optString != null) {
                string = optString;
            }
            else {
                string = string2;
            }
            if (optString2 != null) {
                string2 = optString2;
            }
            DialogFactory.createWithMessage(payOutstandingBillsDialog, string, string2).show();
        }
        catch (Exception ex) {
            DialogFactory.createWithMessage(payOutstandingBillsDialog, string, string2).show();
        }
    }

    @Override
    public String getDialogTitle() {
        return LocalizationSdkKt.getString("paynow_dashboard_totaloutstanding_dialog_title");
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.handler = new Handler();
        this.recyclerView = (RecyclerView)this.findViewById(R.id.dialog_payoutstandingbills_list);
        this.progressView = this.findViewById(R.id.dialog_payoutstandingbills_progress);
        this.messageLabel = (TextView)this.findViewById(R.id.dialog_payoutstandingbills_message_label);
        // The saved card's formatted number fills the message placeholder; an empty or null value
        // is replaced by the localized not-available text.
        String s = UserPreferences.getInstance().getFormattedCreditCardNumber();
        if (TextUtils.isEmpty(s)) {
            s = LocalizationSdkKt.getString("paynow_dashboard_totaloutstanding_dialog_message_lastfour_notavailable");
        }
        this.messageLabel.setText(this.getString(R.string.paynow_dashboard_totaloutstanding_dialog_message, new Object[] { s }));
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // bills is still null here, so the adapter reports zero items until BillsLoadObserver
        // supplies the list.
        this.adapter = new BillsAdapter(this, this.bills, this);
        this.recyclerView.setAdapter(this.adapter);
        // Bill history is turned into an Observable of items through
        // BillsViewModelDoOutstandingPayment1, filtered with OutstandingBillFilter and collected
        // back into one list for BillsLoadObserver.
        this.billsRepository.getValue().getBillHistory().flatMapObservable(BillsViewModelDoOutstandingPayment1.INSTANCE::invoke).filter(new OutstandingBillFilter(this)).toList().subscribe(new BillsLoadObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The load container is disposed only when it holds something and is not already disposed.
        if (this.loadDisposables != null && this.loadDisposables.size() > 0 && !this.loadDisposables.isDisposed()) {
            this.loadDisposables.dispose();
        }
        // A payment still running when the dialog closes no longer calls back into it.
        this.paymentDisposables.dispose();
    }

    @Override
    public void onDialogClosed(final View view) {
        // RESULT_OK goes back when any payment succeeded, and 0 (RESULT_CANCELED) otherwise,
        // before the activity finishes.
        if (this.paymentMade) {
            this.setResult(Activity.RESULT_OK);
        }
        else {
            this.setResult(0);
        }
        this.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes the current load subscriptions but keeps the container usable, unlike
        // the dispose() in onDestroy.
        this.loadDisposables.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_payoutstandingbills;
    }

    /**
     * Binds each BillHistoryModel to a row; BillsLoadObserver and PayNowObserver replace its list
     * directly, then call notifyDataSetChanged.
     */
    public static class BillsAdapter extends RecyclerView.Adapter {
        public List<BillHistoryModel> bills;
        public final Context context;
        public final DialogCallback listener;

        public BillsAdapter(final Context context, final List<BillHistoryModel> bills, final DialogCallback listener) {
            this.context = context;
            this.bills = bills;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            int n;
            // A null list counts as empty, which covers the time before loading finishes.
            if (this.bills == null) {
                n = 0;
            }
            else {
                n = this.bills.size();
            }
            return n;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
            final BillItemHolder holder = (BillItemHolder)viewHolder;
            this.context.getResources();
            final BillHistoryModel billHistoryModel = this.bills.get(n);
            holder.periodLabel.setText(billHistoryModel.getLabel());
            final PriceModel paid = billHistoryModel.getPaid();
            final PriceModel price = billHistoryModel.getPrice();
            // Outstanding is price minus paid, with a missing side counted as 0; for example,
            // price 50.0 and paid 20.0 give 30.0. The PriceModel takes its prefix and postfix from
            // paid, or "$" and "SGD" when paid is null, and its discount from price.
            final double outstanding = ((price != null) ? price.getValue() : 0.0) - ((paid != null) ? paid.getValue() : 0.0);
            final PriceModel priceModel = new PriceModel((paid != null) ? paid.getPrefix() : "$", outstanding, (paid != null) ? paid.getPostfix() : "SGD", (price != null) ? price.getDiscount() : 0.0);
            String s;
            // A zero or negative balance shows the localized paid text without its first two
            // characters, instead of an amount.
            if (outstanding > 0.0) {
                s = PriceFormatter.formatPrice(priceModel, false);
            }
            else {
                s = LocalizationSdkKt.getString("timeline_bill_paid").substring(2);
            }
            holder.amountLabel.setText(s);
            // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the pay button and the paid
            // label shows, depending on the bill's paid flag.
            holder.payButton.setVisibility(billHistoryModel.isPaidForOutstandingBillsDialog() ? 8 : 0);
            holder.paidLabel.setVisibility(!billHistoryModel.isPaidForOutstandingBillsDialog() ? 8 : 0);
            // Holders are recycled, and BillItemClickListener disables, fades and spins the
            // button, so each bind resets those to the idle look.
            holder.payButton.setEnabled(true);
            holder.payButton.clearAnimation();
            holder.payButton.setAlpha(1.0f);
            holder.progressBar.setVisibility(View.GONE);
            // The bill rides on the button's tag; BillItemClickListener reads it back from the
            // clicked view.
            holder.payButton.setTag(billHistoryModel);
            holder.payButton.setOnClickListener(new BillItemClickListener(this, holder));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
            final View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_paynow_creditcap_listitem, viewGroup, false);
            return new BillItemHolder(view);
        }
    }

    /**
     * Caches the row's views found in the list-item layout.
     */
    public static class BillItemHolder extends RecyclerView.ViewHolder {
        public final TextView amountLabel;
        public final TextView periodLabel;
        public final TextView payButton;
        public final TextView paidLabel;
        public final ProgressBar progressBar;

        public BillItemHolder(final View view) {
            super(view);
            this.amountLabel = (TextView)view.findViewById(R.id.dialog_paynow_creditcap_listitem_amount_label);
            this.periodLabel = (TextView)view.findViewById(R.id.dialog_paynow_creditcap_listitem_billing_period_label);
            this.payButton = (TextView)view.findViewById(R.id.dialog_paynow_creditcap_listitem_pay_button);
            this.paidLabel = (TextView)view.findViewById(R.id.dialog_paynow_creditcap_listitem_paid_label);
            this.progressBar = (ProgressBar)view.findViewById(R.id.dialog_paynow_creditcap_listitem_progressbar);
        }
    }
}
