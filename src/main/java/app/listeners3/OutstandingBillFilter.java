/*
 * Holds one target object and serves three roles through it: a dialog listener that records an app
 * update version to skip, and an item filter and RxJava predicate that keeps bills still owing
 * money. Each role casts target to its own type, so the object passed in decides which role can
 * work.
 */
package app.listeners3;

import android.app.Activity;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity;
import com.alsabex.selfcare.ui.dialog.PayOutstandingBillsDialog;
import com.alsabex.selfcare.v2.dialogs.CommonDialog;

import io.reactivex.functions.Predicate;

import java.util.Objects;

public final class OutstandingBillFilter implements CommonDialog.ItemFilter, CommonDialog.Listener, Predicate {
    public final Object target;

    public OutstandingBillFilter(Activity activity) {
        this.target = activity;
    }

    /**
     * Cast on each call; it throws ClassCastException if target is not an Activity.
     */
    public Activity getActivity() {
        return (Activity) this.target;
    }

    // As the update dialog's negative button: stores the offered version as skipped
    @Override
    public void onClick() {
        BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        // Reads the offered version from remote config at click time and saves it under
        // skip_version in the app settings.
        activity.getAppSettingPref().save("skip_version", activity.getRemoteConfig().getAppUpdateInfo().getVersion());
    }

    // Keeps bills whose price is higher than the amount already paid
    @Override // com.alsabex.selfcare.v2.dialogs.CommonDialog.ItemFilter
    public boolean test(Object obj) {
        PayOutstandingBillsDialog payOutstandingBillsDialog = (PayOutstandingBillsDialog) this.target;
        BillHistoryModel billHistoryModel = (BillHistoryModel) obj;
        Objects.requireNonNull(payOutstandingBillsDialog);
        PriceModel price = billHistoryModel.getPrice();
        double d = 0.0d;
        // A missing price or paid amount counts as 0: price 500 and paid 200 gives 300, so the
        // bill is kept; a null price gives 0 minus the paid amount, which is never above 0.
        double value = price == null ? 0.0d : price.getValue();
        PriceModel paid = billHistoryModel.getPaid();
        if (paid != null) {
            d = paid.getValue();
        }
        // The comparison is strict, so a fully paid bill (500 against 500) or an overpaid one is
        // dropped.
        return value - d > 0.0d;
    }
}
