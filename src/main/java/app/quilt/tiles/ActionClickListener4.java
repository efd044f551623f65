/*
 * One click listener serves six kinds of tile. The constructor stores an owner object, a payload
 * and a case index, and onClick casts both objects to the types that index implies before acting.
 * Cases 0 to 2 pass an Action to the owner's action handler. Case 3 pulls the help action out of a
 * toggle item, case 4 posts a bills action, and any other index copies a string to the clipboard.
 * Whoever builds the listener must pair each index with matching owner and payload types, or the
 * cast throws ClassCastException at click time.
 */
package app.quilt.tiles;

import android.view.View;

import app.bills.BillsPayNowItem;
import app.cards.ToggleHelpComponent;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.menu.BillsEnum;
import com.alsabex.selfcare.v2.dashboard.reward.RewardsDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.QuiltViewModel2;

public final class ActionClickListener4 implements View.OnClickListener {
  /**
   * Selects the branch in onClick; any value outside 0 to 4 falls through to the clipboard branch.
   */
  public final int caseIndex;

  /**
   * Typed as Object because its real type depends on caseIndex, as does payload below.
   */
  public final Object owner;

  public final Object payload;

  public ActionClickListener4(Object owner, Object payload, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void onClick(View v) {
     switch(this.caseIndex) {
          case 0: {
            LastTilePlanCardDelegate owner = (LastTilePlanCardDelegate) this.owner;
            Action action = (Action) this.payload;
            // Throws right away, naming the parameter, if the owner or the action is null, instead
            // of failing later inside handleAction.
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(action, "$action");
            owner.getImageLoader().handleAction(action);
            return;
          }
          case 1: {
            ActivityCardDelegate owner = (ActivityCardDelegate) this.owner;
            Action action = (Action) this.payload;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(action, "$action");
            owner.getImageLoader().handleAction(action);
            return;
          }
          case 2: {
            PlanCardTileAdapter owner = (PlanCardTileAdapter) this.owner;
            Action action = (Action) this.payload;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(action, "$action");
            owner.getRequestManager().handleAction(action);
            return;
          }
          case 3: {
            ToggleDelegate owner = (ToggleDelegate) this.owner;
            ToggleHelpComponent item = (ToggleHelpComponent) this.payload;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            QuiltViewModel2 viewModel = owner.host;
            ToggleHelpComponent.Data data = item.getData();
            ToggleHelpComponent.Help button;
            Action action;
            // When the item has no data or no help entry, action stays null, and handleAction is
            // still called with that null.
            if (data != null && (button = data.getHelp()) != null) {
              action = button.getAction();
            } else {
              action = null;
            }
            viewModel.handleAction(action);
            return;
          }
          case 4: {
            BillsAdapter owner = (BillsAdapter) this.owner;
            BillsPayNowItem item = (BillsPayNowItem) this.payload;
            int layoutId = BillsEnum.PAY_NOW_ITEM.ordinal();
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(item, "$data");
            BillsViewModel viewModel = owner.getBillsViewModel();
            Action action = item.getAction();
            // Bills actions go out through the view model's carrierBillingAction instead of handleAction,
            // so observers of that event see them.
            viewModel.getCarrierBillingAction().setValue(action);
            return;
          }
          // Every index not matched above ends here: the payload is the reward identifier, copied
          // to the clipboard as is.
          default: {
            RewardsDetailFragment fragment = (RewardsDetailFragment) this.owner;
            String identifier = (String) this.payload;
            int position = 0;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(identifier, "$identifier");
            fragment.copyToClipboard(identifier);
            return;
          }
     }
  }
}
