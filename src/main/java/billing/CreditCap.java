package billing;

import com.alsabex.api.model.account.PriceModel;

public class CreditCap {
    public final boolean paymentRequired;
    public final PriceModel outstandingAmount;
    public final PriceModel paymentAmount;
    public final PriceModel paidAmount;

    public CreditCap(boolean paymentRequired, PriceModel outstandingAmount, PriceModel paymentAmount, PriceModel paidAmount) {
        this.paymentRequired = paymentRequired;
        this.outstandingAmount = outstandingAmount;
        this.paymentAmount = paymentAmount;
        this.paidAmount = paidAmount;
    }

    @Override
    public String toString() {
        return "CreditCapModel{" +
                "paymentRequired=" + paymentRequired +
                ", outstandingAmount=" + outstandingAmount +
                ", paymentAmount=" + paymentAmount +
                ", paidAmount=" + paidAmount +
                '}';
    }
}
