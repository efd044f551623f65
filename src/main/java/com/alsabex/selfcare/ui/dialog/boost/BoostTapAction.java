/*
 * Runnable tied to one BoostListItem. When run, it passes that item's boost to the item's
 * itemListener, and does nothing if that listener is null.
 */
package com.alsabex.selfcare.ui.dialog.boost;

public class BoostTapAction implements Runnable {
    public final BoostListItem listItem;

    public BoostTapAction(BoostListItem listItem) {
        this.listItem = listItem;
    }

    @Override
    public void run() {
        if (listItem.itemListener != null) {
            BoostPurchaseDialog.BoostItemListener listener = listItem.itemListener;
            listener.onBoostSelected(listItem.boost);
        }
    }
}
