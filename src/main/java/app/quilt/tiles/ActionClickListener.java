/*
 * Routes a click to one of seven handlers chosen by the kind given at construction, each casting
 * the stored owner and data objects to the pair that handler expects. Five of the handlers pass an
 * Action, taken from the data or from an item, to the owner's request manager, delegate or
 * listener. The others reset a selected index or hand a reward to a click callback. The kind must
 * match the owner and data types given; a mismatch fails with ClassCastException on click, and any
 * kind other than 0 to 5 falls to the reward handler.
 */
package app.quilt.tiles;

import android.view.View;

import app.api.action.ActionListener;
import layout.ProfileSettingsLayoutProvider;
import app.profile.settings.ProfileSettingsAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.alsabex.api.model.common.Action;
import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.quilt.repo.model.components.TilePlanCardFullWidth;
import com.alsabex.selfcare.data.repository.model.ActiveRewardResponse;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapDialogFragment;
import com.alsabex.selfcare.v2.dashboard.reward.adapter.ActiveRewardListAdapter;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.menu.BillsEnum;
import quilt.tiles.ElevatedCardAdapter;

public final class ActionClickListener implements View.OnClickListener {


    /**
     * Selects the switch branch in onClick; 0 to 5 have their own cases, and any other value,
     * negatives included, takes the default branch.
     */
    public final int kind;
    /**
     * The object whose member handles the click; its expected type depends on kind.
     */
    public final Object owner;
    /**
     * The click payload, cast per kind: either the Action itself or an item that carries one.
     */
    public final Object data;

    public ActionClickListener(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LatestCounterTileDelegate owner0 = (LatestCounterTileDelegate) this.owner;
                Action data0 = (Action) this.data;
                // Kotlin's check throws NullPointerException naming the captured variable if
                // either value is null.
                Intrinsics.checkNotNullParameter(owner0, "this$0");
                Intrinsics.checkNotNullParameter(data0, "$action");
                owner0.getRequests().handleAction(data0);
                break;
            case 1:
                TilePlanCardFullWidthDelegate owner1 = (TilePlanCardFullWidthDelegate) this.owner;
                TilePlanCardFullWidth data1 = (TilePlanCardFullWidth) this.data;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                Intrinsics.checkNotNullParameter(data1, "$item");
                owner1.getRequestManager().handleAction(data1.getAction());
                break;
            case 2:
                ElevatedCardAdapter owner2 = (ElevatedCardAdapter) this.owner;
                Action data2 = (Action) this.data;
                int type = 0;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullParameter(data2, "$action");
                owner2.getDelegate().handleAction(data2);
                break;
            case 3:
                BillsAdapter owner3 = (BillsAdapter) this.owner;
                BillsTimelineResponse.AUServicesStatus.LearnMore data3 = (BillsTimelineResponse.AUServicesStatus.LearnMore) this.data;
                int i = BillsEnum.AU_SERVICE_ITEM.ordinal();
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                Intrinsics.checkNotNullParameter(data3, "$learnMore");
                ActionListener actionListener = owner3.getImageLoader();
                // If getImageLoader returns null the click does nothing; otherwise the learn-more
                // Action is dispatched with a null extras bundle.
                if (actionListener != null) {
                    actionListener.dispatch(data3.getAction(), null);
                }
                break;
            case 4:
                // The only case that passes the clicked view on, delegating to a static handler on
                // the dialog fragment, with no null checks here.
                CreditCapDialogFragment.onLoadingTextClick((CreditCapDialogFragment) this.owner, (LoadingTextView) this.data, view);
                break;
            case 5:
                ProfileSettingsAdapter owner5 = (ProfileSettingsAdapter) this.owner;
                ProfileSettingsLayoutProvider data5 = (ProfileSettingsLayoutProvider) this.data;
                int i3 = ProfileSettingsAdapter.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                Intrinsics.checkNotNullParameter(data5, "$data");
                // Sets the view model's selected index to 0 whatever the data item is; the data is
                // only null-checked.
                owner5.getViewModel().selectedIndex.setValue(0);
                break;
            default:
                ActiveRewardListAdapter owner6 = (ActiveRewardListAdapter) this.owner;
                ActiveRewardResponse.RewardListItem.RewardData data6 = (ActiveRewardResponse.RewardListItem.RewardData) this.data;
                int i4 = ActiveRewardListAdapter.VIEW_TYPE_REWARD;
                Intrinsics.checkNotNullParameter(owner6, "this$0");
                Intrinsics.checkNotNullParameter(data6, "$item");
                // Passes the item's reward with ClickType.VIEW_DETAILS to the adapter's item-click
                // callback.
                owner6.getOnItemClick().invoke(data6.getReward(), ActiveRewardListAdapter.ClickType.VIEW_DETAILS);
                break;
        }
    }
}
