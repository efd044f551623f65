package billing;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.api.model.account.PriceModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public class AccountSummary {

    @SerializedName("previousInvoice")
    public final List<BillHistoryModel> billHistory;
    public final CreditCap creditCap;

    public AccountSummary(PriceModel cycDataLeft, PaymentItems prevOutstandingCharges, List<BillHistoryModel> previousInvoice, Object gbIncludedInPlan, CreditCap creditCap, PlanSubscription planSubscription, PaymentItems paidLedger, PriceModel totalOutstandingDueDt) {
        this.billHistory = previousInvoice;
        this.creditCap = creditCap;
    }
}
