/*
 * Handles clicks for eight owner and data pairs picked by kind, casting both stored objects in
 * each case. Kinds 0 to 4 forward an Action from the item to a request manager, image loader,
 * bills view model or action listener. Case 5 collects the chosen benefit types of a promo code
 * for a callback, and case 6 hands a redeemed reward to a callback. Any other kind builds a
 * loyalty action: it reads loyalty settings from remote config, falling back to the activity's own
 * config, and picks a URL by the server saved in shared preferences. A feature flag then decides
 * whether a loyalty dialog is shown or a web-view action is dispatched.
 */
package app.quilt.tiles;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.api.action.ActionListener;
import app.bills.BillsBannerItem;
import app.bills.UpcomingBillItem;
import app.cards.TitleActionCard;
import app.dialog.CommonDialogFragment;
import app.loyalty3.LoyaltyDialogFragment;
import promo.model.ValidateRetrievePromoCode;
import remoteconfig.LoyaltyData;
import remoteconfig.LoyaltyData.EndPoint;
import kotlin.jvm.internal.Intrinsics;

import com.alsabex.api.model.common.Action;
import com.alsabex.quilt.adapter.cadapters.TileUsageCardComponentAdapter;
import com.alsabex.quilt.repo.model.components.TilePlanCardFullWidth;
import com.alsabex.quilt.repo.model.components.TileUsageCard;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.widget.ServerOption;
import com.alsabex.selfcare.v2.dashboard.reward.adapter.RedeemedRewardListAdapter;
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.RedeemedRewardViewModel;
import com.alsabex.selfcare.v2.main.ActionTypeControllerDelegate;
import com.alsabex.selfcare.v2.main.MainActivity;
import promo.BenefitAdapter;
import com.alsabex.selfcare.menu.BillsEnum;

import java.util.ArrayList;

import kotlin.Pair;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;


    public MainClickListener(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless a bills case finds a button or disclaimer action, so those cases may
        // pass null on.
        Action action = null;
        switch (kind) {
            case 0:
                ButtonTileDelegate owner0 = (ButtonTileDelegate) this.owner;
                TitleActionCard data0 = (TitleActionCard) this.data;
                Intrinsics.checkNotNullParameter(owner0, "this$0");
                Intrinsics.checkNotNullParameter(data0, "$item");
                // This case calls handleDispatch on the requests object, where the other cases
                // call handleAction.
                owner0.getRequests().handleDispatch(data0.getAction());
                break;
            case 1:
                TilePlanCardFullWidthDelegate owner1 = (TilePlanCardFullWidthDelegate) this.owner;
                TilePlanCardFullWidth data1 = (TilePlanCardFullWidth) this.data;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                Intrinsics.checkNotNullParameter(data1, "$mainItem");
                owner1.getRequestManager().handleAction(data1.getAction());
                break;
            case 2:
                TileUsageCardComponentAdapter owner2 = (TileUsageCardComponentAdapter) this.owner;
                TileUsageCard.Data data2 = (TileUsageCard.Data) this.data;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullParameter(data2, "$data");
                // getDetailsButton is dereferenced directly, so the usage data must have a details
                // button for this click.
                owner2.getImageLoader().handleAction(data2.getDetailsButton().getAction());
                break;
            case 3:
                BillsAdapter owner3 = (BillsAdapter) this.owner;
                BillsBannerItem data3 = (BillsBannerItem) this.data;
                int type = BillsEnum.BANNER_ITEM.ordinal();
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                Intrinsics.checkNotNullParameter(data3, "$data");
                BillsViewModel viewModel = owner3.getBillsViewModel();
                BillsTimelineResponse.Button button = data3.getBannerItem().getButton();
                if (button != null) {
                    action = button.getAction();
                }
                // A banner without a button still sets the carrier billing action, in that case to
                // null.
                viewModel.getCarrierBillingAction().setValue(action);
                break;
            case 4:
                BillsAdapter owner4 = (BillsAdapter) this.owner;
                UpcomingBillItem data4 = (UpcomingBillItem) this.data;
                int type2 = BillsEnum.UP_COMING_BILL_ITEM.ordinal();
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                Intrinsics.checkNotNullParameter(data4, "$data");
                ActionListener actionListener = owner4.getImageLoader();
                // With no listener nothing is dispatched, yet the upcoming-bill view is still
                // tracked below.
                if (actionListener != null) {
                    BillsTimelineResponse.UpcomingBill.Disclaimer disclaimer = data4.getUpcomingBill().getDisclaimer();
                    if (disclaimer != null) {
                        action = disclaimer.getAction();
                    }
                    // Sends the disclaimer's action, or null when the bill has no disclaimer, with
                    // no extras bundle.
                    actionListener.dispatch(action, null);
                }
                owner4.getInstrumentation().trackView();
                break;
            case 5:
                ValidateRetrievePromoCode owner5 = (ValidateRetrievePromoCode) this.owner;
                BenefitAdapter data5 = (BenefitAdapter) this.data;
                // BenefitAdapter has a single view type, RecyclerView's default 0.
                int type3 = 0;
                Intrinsics.checkNotNullParameter(owner5, "$item");
                Intrinsics.checkNotNullParameter(data5, "this$0");
                // Keeps the non-null selected types in benefit order; for benefits whose types are
                // A, null and B, the callback gets [A, B] paired with the promo code.
                Iterable benefits = owner5.getBenefits();
                ArrayList<String> listOf = new ArrayList<>();
                for (Object next : benefits) {
                    String selectedType = ((ValidateRetrievePromoCode.Benefit) next).getSelectedType();
                    if (selectedType != null) {
                        listOf.add(selectedType);
                    }
                }
                // The collected types are copied into a new ArrayList before being paired with the
                // promo code.
                data5.getOnBenefitSelected().invoke(new Pair(owner5.getPromoCode(), new ArrayList(listOf)));
                break;
            case 6:
                RedeemedRewardListAdapter owner6 = (RedeemedRewardListAdapter) this.owner;
                RedeemedRewardViewModel.RedeemedRewardListItem data6 = (RedeemedRewardViewModel.RedeemedRewardListItem) this.data;
                int type4 = RedeemedRewardListAdapter.ViewType.REWARD_ITEM.ordinal();
                Intrinsics.checkNotNullParameter(owner6, "this$0");
                Intrinsics.checkNotNullParameter(data6, "$item");
                // The item must be a RewardItemModel; any other list item type fails the cast.
                owner6.getOnItemClick().invoke(((RedeemedRewardViewModel.RedeemedRewardListItem.RewardItemModel) data6).getResponse());
                break;
            default:
                MainActivity activity = (MainActivity) this.owner;
                View view2 = (View) this.data;
                int i = MainActivity.ZERO_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view2, "$this_apply");
                LoyaltyData loyaltyData;

                // If reading loyalty settings from remote config throws, the activity's own
                // loyalty config is used instead.
                try {
                    loyaltyData = activity.getRemoteConfig2().getLoyaltyRc();
                } catch (Exception e) {
                    loyaltyData = activity.getLoyaltyConfig();
                }

                // Reads selected_server from the private system preferences, 0 when unset; only
                // the PREPROD ordinal selects the pre-prod URL, and PRODUCTION or any other value
                // uses production.
                int server = view2.getContext().getApplicationContext().getSharedPreferences("system", 0).getInt("selected_server", 0);
                String loyaltyUrl;
                if (server == ServerOption.ServerType.PRODUCTION.ordinal()) {
                    EndPoint loyaltyUrl2 = loyaltyData.getLoyaltyUrl();
                    // String.valueOf turns a missing endpoint or URL into the text null, not a
                    // null reference.
                    loyaltyUrl = String.valueOf(loyaltyUrl2 != null ? loyaltyUrl2.getProduction() : null);
                } else if (server == ServerOption.ServerType.PREPROD.ordinal()) {
                    EndPoint loyaltyUrl3 = loyaltyData.getLoyaltyUrl();
                    loyaltyUrl = String.valueOf(loyaltyUrl3 != null ? loyaltyUrl3.getPreProd() : null);
                } else {
                    EndPoint loyaltyUrl4 = loyaltyData.getLoyaltyUrl();
                    loyaltyUrl = String.valueOf(loyaltyUrl4 != null ? loyaltyUrl4.getProduction() : null);
                }
                // When loyalty is enabled the URL is put into a loyalty action shown in a dialog;
                // otherwise the else branch resolves the URL again and opens it as a web view.
                if (activity.getFeatureFlags2().isLoyaltyEnabled()) {
                    Object none = Action.Data.Companion.getNONE();
                    Action.LoyaltyAction loyaltyAction = new Action.LoyaltyAction(loyaltyUrl);
                    // Only the loyalty action slot of Action.Data is set; every other argument is
                    // null.
                    Action.Data data7 = new Action.Data(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, loyaltyAction, null, null, null);

                    Action action2 = new Action("loyalty_action", data7);
                    // The action is passed through the analytics tracker's createScreen before the
                    // dialog is built, and the dialog is shown under the tag LoyaltyFragment.
                    CommonDialogFragment fragment = LoyaltyDialogFragment.newInstance(activity.getAnalyticsTracker().createScreen(action2));
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                    fragment.show(supportFragmentManager, "LoyaltyFragment");
                } else {
                    LoyaltyData loyaltyData4;

                    try {
                        loyaltyData4 = activity.getRemoteConfig2().getLoyaltyRc();
                    } catch (Exception e4) {
                        loyaltyData4 = activity.getLoyaltyConfig();
                    }

                    int server3 = view2.getContext().getApplicationContext().getSharedPreferences("system", 0).getInt("selected_server", 0);
                    String loyaltyUrl5;
                    if (server3 == ServerOption.ServerType.PRODUCTION.ordinal()) {
                        EndPoint loyaltyUrl6 = loyaltyData4.getLoyaltyUrl();
                        loyaltyUrl5 = String.valueOf(loyaltyUrl6 != null ? loyaltyUrl6.getProduction() : null);
                    } else if (server3 == ServerOption.ServerType.PREPROD.ordinal()) {
                        EndPoint loyaltyUrl7 = loyaltyData4.getLoyaltyUrl();
                        loyaltyUrl5 = String.valueOf(loyaltyUrl7 != null ? loyaltyUrl7.getPreProd() : null);
                    } else {
                        EndPoint loyaltyUrl8 = loyaltyData4.getLoyaltyUrl();
                        loyaltyUrl5 = String.valueOf(loyaltyUrl8 != null ? loyaltyUrl8.getProduction() : null);
                    }
                    Object none = Action.Data.Companion.getNONE();
                    Action.WebView webView = new Action.WebView(null, loyaltyUrl5, null, Boolean.TRUE, Boolean.FALSE, true);
                    // Only the second argument, the web view, is set; every other Action.Data slot
                    // is null.
                    Action.Data data8 = new Action.Data(null, webView, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                    Action action3 = new Action("web_view", data8);
                    ActionTypeControllerDelegate actionDelegate = activity.actionDelegate;
                    if (actionDelegate != null) {
                        // The controller for the web_view action is looked up through the
                        // delegate; if none is found the click does nothing.
                        ActionListener findController = actionDelegate.findController(action3, activity);
                        if (findController != null) {
                            findController.dispatch(action3, null);
                        }
                    } else {
                        // An uninitialised actionDelegate raises Kotlin's
                        // UninitializedPropertyAccessException, so the throw null after it is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("actionDelegate");
                        throw null;
                    }
                }
                break;
        }
    }
}
