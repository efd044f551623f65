/*
 * Handles row clicks for reward promos, secondary buttons, roaming usage info, current bills and
 * support items. The integer kind chooses the branch and how the untyped owner and argument are
 * cast. Two branches change shared state before notifying: the promo branch writes into the card's
 * deep link, and the support branch writes static SupportSessionState fields before publishing.
 */
package app.quilt.tiles;

import android.view.View;

import app.bills.CurrentListItem;
import app.cards.PromoCard;
import app.helpcenter.OtherItem;
import app.helpcenter.SupportSessionState;
import com.alsabex.api.model.common.Action;
import com.alsabex.quilt.adapter.cadapters.TileUsageCardRoamingComponentAdapter;
import com.alsabex.quilt.repo.model.components.TileUsageCardRoaming;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel;

public final class RowClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public RowClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 3 are explicit. Every other value is treated as a support-center item.
        switch (this.kind) {
            case 0: {
                PromoCard item = (PromoCard) this.owner;
                RewardDelegate delegate = (RewardDelegate) this.argument;
                Action.DeepLink deepLink = null;
                Action itemAction = item.getAction();
                // Each step may be null. In that case deepLink stays null and no title is written.
                if (itemAction != null) {
                    Action.Data data = itemAction.getData();
                    if (data != null) {
                        deepLink = data.getDeepLink();
                    }
                }
                // The fixed tag is written into the card's own deep link, so the change stays on
                // that action for later clicks as well.
                if (deepLink != null) deepLink.setTitle("myplan_rewards_tab_click");
                // The action is dispatched even when it has no deep link, or when it is null.
                delegate.host.handleAction(item.getAction());
                return;
            }
            case 1: {
                SecondaryButtonTileDelegate delegate = (SecondaryButtonTileDelegate) this.owner;
                Action action = (Action) this.argument;
                delegate.getRequests().handleAction(action);
                return;
            }
            case 2: {
                TileUsageCardRoamingComponentAdapter adapter = (TileUsageCardRoamingComponentAdapter) this.owner;
                TileUsageCardRoaming.Data.Usage usage = (TileUsageCardRoaming.Data.Usage) this.argument;
                TileUsageCardRoaming.Data.Usage.InfoIcon infoIcon = usage.getInfoIcon();
                // A usage entry without an info icon sends a null action to the view model.
                adapter.getViewModel().handleAction(infoIcon != null ? infoIcon.getAction() : null);
                return;
            }
            case 3: {
                BillsAdapter adapter = (BillsAdapter) this.owner;
                CurrentListItem data = (CurrentListItem) this.argument;
                BillsViewModel viewModel = adapter.getBillsViewModel();
                String title = data.getTitle();
                // data.billId is what is posted as billId; the id also goes to instrumentation.
                viewModel.billId.setValue(data.getBillId());
                adapter.getInstrumentation().trackViewPdf(data.getBillId());
                return;
            }
            default: {
                OtherItem item = (OtherItem) this.owner;
                FaqViewModel viewModel = (FaqViewModel) this.argument;
                SupportSessionState state = SupportSessionState.INSTANCE;
                // Both static fields are assigned before onNext, so subscribers reading
                // SupportSessionState see this item's id and action.
                SupportSessionState.title = item.getItemId();
                SupportSessionState.action = item.getAction();
                // The singleton instance is emitted, and the values it carries are the static
                // fields just set.
                viewModel.supportSessionUpdated.onNext(state);
                return;
            }
        }
    }
}
