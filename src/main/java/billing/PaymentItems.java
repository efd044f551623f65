package billing;

import common.ModuleKt;

import com.alsabex.api.model.account.PriceModel;

import java.util.List;

public class PaymentItems {
    public final List<ModuleKt> items;

    public PaymentItems(PriceModel paidLedger, String description, List<ModuleKt> items) {
        this.items = items;
    }
}
