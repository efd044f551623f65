/*
 * Chooses one of five click handlers by kind and casts the stored owner and data to match. Kinds 0
 * to 3 forward an Action, taken directly or from a card, to the owner's view model or request
 * manager. Any other kind handles a current bill entry by publishing its title and status to the
 * bills view model and then tracking a PDF view.
 */
package app.quilt.tiles;

import android.view.View;

import app.bills.CurrentListItem;
import app.cards.LabeledCard;
import app.cards.SelectableCard;
import kotlin.jvm.internal.Intrinsics;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.menu.BillsEnum;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.bills.BillsViewModel;

import kotlin.Pair;

public final class BillsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;


    /**
     * kind must agree with the types of owner and data, since onClick casts by kind; values
     * outside 0 to 3 reach the bill branch.
     */
    public BillsClickListener(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ButtonTileDelegate2 owner0 = (ButtonTileDelegate2) this.owner;
                Action data0 = (Action) this.data;
                // Only the owner is null-checked here, so a null Action is passed straight to
                // handleAction.
                Intrinsics.checkNotNullParameter(owner0, "this$0");
                owner0.getViewModel().handleAction(data0);
                break;
            case 1:
                NavRightTileDelegate owner1 = (NavRightTileDelegate) this.owner;
                LabeledCard data1 = (LabeledCard) this.data;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                Intrinsics.checkNotNullParameter(data1, "$item");
                owner1.getRequestManager().handleAction(data1.getAction());
                break;
            case 2:
                RadioRightTileDelegate owner2 = (RadioRightTileDelegate) this.owner;
                SelectableCard data2 = (SelectableCard) this.data;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullParameter(data2, "$item");
                owner2.getRequestManager().handleAction(data2.getAction());
                break;
            case 3:
                UserGridAdapter owner3 = (UserGridAdapter) this.owner;
                Action data3 = (Action) this.data;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                Intrinsics.checkNotNullParameter(data3, "$action");
                owner3.getRequestManager().handleAction(data3);
                break;
            default:
                BillsAdapter owner4 = (BillsAdapter) this.owner;
                CurrentListItem data4 = (CurrentListItem) this.data;
                int type = BillsEnum.CURRENT_LIST_ITEM.ordinal();
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                Intrinsics.checkNotNullParameter(data4, "$data");
                BillsViewModel viewModel = owner4.getBillsViewModel();
                // Title and status go into one Pair in that order, for example (title, status),
                // published as the bill date range before the PDF view is tracked by the entry's
                // bill id.
                String str = data4.getTitle();
                String str2 = data4.getStatus();
                viewModel.billDateRange.setValue(new Pair(str, str2));
                owner4.getInstrumentation().trackViewPdf(data4.getBillId());
                break;
        }
    }
}
