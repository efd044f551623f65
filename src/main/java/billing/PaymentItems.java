package billing;

import app.timing.ModuleKt;

import com.alsabex.api.model.account.PriceModel;

import java.util.List;

public class PaymentItems {
    public final List<ModuleKt> items;

    public PaymentItems(PriceModel paidLedger, String description, List<ModuleKt> items) {
        this.items = items;
    }
}
