/*
 * A Runnable that binds a loaded boost list. It builds the dialog's inner adapter, sets it on the
 * dialog's list, then switches the empty layout by whether the adapter is empty.
 */
package tasks;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.selfcare.ui.dialog.boost.BoostPurchaseDialog;

import java.util.List;

import app.ui2.HomeViewHolder;

/**
 * Shows the loaded boosts in the dialog's list, or the empty layout when there are none. The kind
 * tells what the task does: 0, the only one posted, binds the list.
 */
public class BoostDialogTask implements Runnable {
    public final BoostPurchaseDialog dialog;
    public final List<BoostAddonModel> addons;
    public final int kind;

    public BoostDialogTask(BoostPurchaseDialog dialog, List<BoostAddonModel> addons, int kind) {
        this.dialog = dialog;
        this.addons = addons;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An inner class of the dialog, so it is built through the dialog instance.
        BoostPurchaseDialog.BoostAddonAdapter adapter =
                dialog.new BoostAddonAdapter(dialog, addons, dialog.itemListener);
        HomeViewHolder views = dialog.views;
        views.homeList.setAdapter(adapter);
        // Runs after setAdapter, so the state matches the list just bound.
        views.toggleEmptyState(adapter.isEmpty());
    }
}
